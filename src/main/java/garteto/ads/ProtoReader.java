package garteto.ads;

/** Extension registry (ProtoReader) handed to parsers; only the empty one is used. */
public class ProtoReader {
    public static final ProtoReader EMPTY_REGISTRY = new ProtoReader();

    /** Extensions by containing message and field number; the empty registry has none. */
    public final java.util.Map<Key, LiteMessage.Extension<?, ?>> extensions = java.util.Collections.emptyMap();

    /** Containing message (by identity) and field number of an extension. */
    public static final class Key {
        public final Object message;
        public final int number;

        public Key(Object message, int number) {
            this.message = message;
            this.number = number;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this.message) * 65535 + this.number;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Key && this.message == ((Key) obj).message && this.number == ((Key) obj).number;
        }
    }

    public static ProtoReader getEmptyRegistry() {
        return EMPTY_REGISTRY;
    }
}
