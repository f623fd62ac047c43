/*
 * Static helpers shared by the schemas: loading full-runtime classes by reflection, where any
 * failure yields null; checking that a class is a generated message; and merging unknown fields.
 * The static fields are filled in when the class loads, so a missing full runtime leaves them
 * null.
 */
package garteto.measurement;

/**
 * Shared parts of the schemas (protobuf-lite SchemaUtil): the unknown-field schemas and the
 * message class check. The full runtime's unknown-field schemas are absent here (null).
 */
public final class SchemaUtils {
    /**
     * When this is null, checkMessageClass lets any class through.
     */
    public static final Class<?> GENERATED_MESSAGE_CLASS = loadClass("com.google.protobuf.GeneratedMessageV3");
    public static final TypedPair<?, ?> fullUnknownFields = loadUnknownFieldSetSchema(false);
    public static final TypedPair<?, ?> plainUnknownFields = loadUnknownFieldSetSchema(true);
    public static final TypedPair<?, ?> liteUnknownFields = new UnknownFieldSetBuilder();

    public static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static TypedPair<?, ?> loadUnknownFieldSetSchema(boolean proto3) {
        try {
            Class<?> cls = Class.forName("com.google.protobuf.UnknownFieldSetSchema");
            if (cls == null) {
                return null;
            }
            // The proto3 flag goes to the constructor; this flag is the only difference between
            // fullUnknownFields and plainUnknownFields.
            return (TypedPair<?, ?>) cls.getConstructor(boolean.class).newInstance(proto3);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void checkMessageClass(Class<?> cls) {
        Class<?> generated;
        // The check throws only when the class is not a GeneratedMessageBase, the full-runtime
        // class is loaded, and the class is not a subclass of it.
        if (!GeneratedMessageBase.class.isAssignableFrom(cls) && (generated = GENERATED_MESSAGE_CLASS) != null && !generated.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
        }
    }

    /** Appends other's unknown fields to message's (a new set, so a frozen one is not written to). */
    public static <T> void mergeMessage(TypedPair<?, ?> schema, T message, T other) {
        UnknownFieldSet unknown = ((GeneratedMessageBase) other).unknownFields;
        // When other has no unknown fields, message is left as it is; otherwise message's entries
        // come first, so 2 of its own plus 3 of other's give 5 in that order.
        if (unknown.count > 0) {
            UnknownFieldSet mine = ((GeneratedMessageBase) message).unknownFields;
            UnknownFieldSet merged = UnknownFieldSet.newInstance();
            for (int i = 0; i < mine.count; i++) {
                merged.addField(mine.tags[i], mine.objects[i]);
            }
            for (int i = 0; i < unknown.count; i++) {
                merged.addField(unknown.tags[i], unknown.objects[i]);
            }
            ((GeneratedMessageBase) message).unknownFields = merged;
        }
    }
}
