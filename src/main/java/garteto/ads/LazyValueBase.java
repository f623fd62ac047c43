package garteto.ads;

/** State of a lazily parsed message field (protobuf LazyFieldLite): its bytes, its message, or both. */
public class LazyValueBase {
    public volatile ByteString bytes;
    public volatile ProtoMessage message;
}
