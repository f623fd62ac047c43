package garteto.ads;

/** A protocol message (protobuf-lite MessageLite); ProtoMessage is the one implementation. */
public interface MessageLite extends MessageProvider {
    LiteMessage newBuilderForType();
}
