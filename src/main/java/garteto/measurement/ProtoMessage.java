package garteto.measurement;

/**
 * MessageType is the concrete subclass itself, so base code can refer to its own type.
 */
public abstract class ProtoMessage<
        MessageType extends ProtoMessage<MessageType, BuilderType>,
            BuilderType>
        extends MessageBase<MessageType, BuilderType>
        implements MessageFactory {

    public UnknownFieldSet unknownFields;

    public ProtoMessage() {
        UnknownFieldSet.getDefaultInstance();
        throw null;
    }
}
