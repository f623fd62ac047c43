package garteto.measurement;

/**
 * Base of the message builders (protobuf-lite AbstractMessageLite.Builder).
 */
public abstract class AbstractMessageBuilder<MessageType, BuilderType> implements MessageFactory, Cloneable {
    @Override
    public abstract BuilderType clone();
}
