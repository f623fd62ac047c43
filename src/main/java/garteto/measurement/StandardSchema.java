/*
 * Schema of a message type, worked out by reflection over the non-static fields declared by the
 * default instance's class; the constructor collects these fields once. Merge, equality, hash and
 * freezing each walk that same array, then handle the unknown fields. newInstance delegates to
 * newInstanceSchema. Sizing, writing and parsing each throw the exception that unavailable()
 * builds.
 */
package garteto.measurement;

import garteto.common.SharedUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Schema of a generated message type (protobuf-lite MessageSchema), worked on the message's own
 * fields: merge, equality, hash and freezing need no field table. The field numbers and wire
 * types are in the message info's hidden table, so sizing, writing and parsing are unavailable.
 */
public final class StandardSchema<T> implements Schema<T> {
    public final MessageSource defaultInstance;
    public final NewInstanceSchema newInstanceSchema;
    public final MergeSchema listFieldSchema;
    public final TypedPair<?, ?> unknownFieldSchema;
    /**
     * These are only the fields the class itself declares; fields inherited from
     * GeneratedMessageBase, such as unknownFields, are handled separately by each method.
     */
    public final Field[] fields;

    public StandardSchema(MessageSource defaultInstance, NewInstanceSchema newInstanceSchema, MergeSchema listFieldSchema, TypedPair<?, ?> unknownFieldSchema) {
        this.defaultInstance = defaultInstance;
        this.newInstanceSchema = newInstanceSchema;
        this.listFieldSchema = listFieldSchema;
        this.unknownFieldSchema = unknownFieldSchema;
        List<Field> list = new ArrayList<>();
        for (Field field : defaultInstance.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // Made accessible once here, so get and set can reach private fields on every
                // later call.
                field.setAccessible(true);
                list.add(field);
            }
        }
        this.fields = list.toArray(new Field[0]);
    }

    public static <T> StandardSchema<T> create(MessageInfo info, NewInstanceSchema newInstanceSchema, MergeSchema listFieldSchema, TypedPair<?, ?> unknownFieldSchema, ExtensionFinder<?> extensionSchema, MapUtil mapFieldSchema) {
        // Only the default instance and the new-instance, list and unknown-field schemas are kept.
        return new StandardSchema<>(info.getDefaultInstance(), newInstanceSchema, listFieldSchema, unknownFieldSchema);
    }

    public static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            // The checked exception is wrapped so that callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    public static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final T newInstance() {
        return (T) this.newInstanceSchema.newInstance(this.defaultInstance);
    }

    /**
     * Lists are appended, maps merged, nested messages merged, presence words (int fields named
     * bitField*) OR-ed, other set (non-default) values copied; then the unknown fields appended.
     */
    @Override
    public final void mergeFrom(T message, T other) {
        // A null other throws NullPointerException with the message "other".
        ProtoChecks.checkNotNull(other, "other");
        for (Field field : this.fields) {
            Object value = get(field, other);
            Object current = get(field, message);
            // The branch depends on the runtime type of other's value. Lists are merged by the
            // field's Unsafe offset rather than through the Field object.
            if (value instanceof List) {
                this.listFieldSchema.mergeList(message, other, UnsafeUtil.UNSAFE.objectFieldOffset(field));
            } else if (value instanceof MapField) {
                set(field, message, MapUtil.mergeMaps(current, value));
            } else if (value instanceof GeneratedMessageBase) {
                // With no current message, message takes other's nested object itself, and the two
                // then share it.
                if (current == null) {
                    set(field, message, value);
                } else {
                    // The merge goes through a builder copy, so the current nested message is not
                    // changed in place.
                    MessageBuilder builder = ((GeneratedMessageBase) current).newBuilderCopy();
                    builder.mergeFrom((GeneratedMessageBase) value);
                    set(field, message, builder.buildPartial());
                }
            } else if (field.getName().startsWith("bitField") && field.getType() == int.class) {
                set(field, message, ((Integer) current) | ((Integer) value));
            } else if (!SharedUtils.isDefault(value)) {
                set(field, message, value);
            }
        }
        // Unknown fields are merged only after every declared field.
        SchemaUtils.mergeMessage(this.unknownFieldSchema, message, other);
    }

    @Override
    public final boolean isEqualTo(T message, T other) {
        for (Field field : this.fields) {
            // Objects.equals also treats two null values as equal; lists, maps and nested messages
            // are compared with their own equals.
            if (!Objects.equals(get(field, message), get(field, other))) {
                return false;
            }
        }
        return ((GeneratedMessageBase) message).unknownFields.equals(((GeneratedMessageBase) other).unknownFields);
    }

    @Override
    public final int computeHashCode(T message) {
        // Starts at 37 and multiplies by 53 for each field; one field hashing to 5 with unknown
        // fields hashing to 0 gives (37*53+5)*53 = 104198.
        int hash = 37;
        for (Field field : this.fields) {
            hash = hash * 53 + Objects.hashCode(get(field, message));
        }
        return hash * 53 + ((GeneratedMessageBase) message).unknownFields.hashCode();
    }

    /** Freezes the lists, maps and unknown fields of a built message. */
    @Override
    public final void makeImmutable(T message) {
        for (Field field : this.fields) {
            Object value = get(field, message);
            // Only ProtoList and MapField values are frozen; nested messages are not walked.
            if (value instanceof ProtoList) {
                ((ProtoList<?>) value).makeImmutable();
            } else if (value instanceof MapField) {
                ((MapField<?, ?>) value).isMutable = false;
            }
        }
        ((GeneratedMessageBase) message).unknownFields.isMutable = false;
    }

    /** The generated messages here declare no required fields. */
    @Override
    public final boolean isInitialized(T message) {
        return true;
    }

    @Override
    public final int computeSize(T message) {
        // Sizing needs the field numbers and wire types, which this schema lacks.
        throw unavailable();
    }

    @Override
    public final void writeTo(T message, ProtoWriter writer) throws IOException {
        // Writing needs the same field table, so it throws as well.
        throw unavailable();
    }

    @Override
    public final void mergeFrom(T message, byte[] data, int position, int limit, CodedInputAdapter registers) throws IOException {
        // Parsing cannot map tags to fields without the table.
        throw unavailable();
    }

    public final UnsupportedOperationException unavailable() {
        // The message names the message class, so the failing type can be seen in logs.
        return new UnsupportedOperationException("The field table of " + this.defaultInstance.getClass().getName() + " is not available");
    }
}
