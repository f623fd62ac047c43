package garteto.ads;

/**
 * Protobuf's lazy field (LazyField), held in a message set's extensions. Not the lazy value
 * provider of the component graph.
 */
public class LazyField extends LazyValueBase {

    /** Class-initialization check the decompiled LazyFieldEntry.getValue() still calls. */
    public static void checkAccess() {
    }

    /** The field's bytes; a field that only holds a message needs its schema to serialize. */
    public final ByteString toBytes() {
        if (this.bytes != null) {
            return this.bytes;
        }
        if (this.message == null) {
            return ByteString.EMPTY;
        }
        throw new UnsupportedOperationException("serializing a message needs its schema");
    }
}
