/*
 * Generic message base tied to its own message and builder types, adding a FieldSet of extensions.
 */
package garteto.measurement;

public abstract class ProtoMessage<
        MessageType extends ProtoMessage<MessageType, BuilderType>,
            BuilderType extends MessageBuilder<MessageType, BuilderType>>
        extends GeneratedMessageBase<MessageType, BuilderType>
        implements MessageFactory {

    public FieldSet extensions;

    public ProtoMessage() {
        UnknownFieldSet.getDefaultInstance();
        throw null;
    }
}
