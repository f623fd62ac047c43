package garteto.ads;

/** Extension registry (ProtoReader) handed to parsers; only the empty one is used. */
public class ProtoReader {
    public static final ProtoReader EMPTY_REGISTRY = new ProtoReader();

    public static ProtoReader getEmptyRegistry() {
        return EMPTY_REGISTRY;
    }
}
