/*
 * Builder for EventProto messages that starts from the default instance; the MessageMarker
 * constructor ignores its argument.
 */
package garteto.measurement;

public final class StorageMessageBuilder extends MessageBuilder<EventProto, StorageMessageBuilder> implements MessageFactory {
    public StorageMessageBuilder() {
        super(EventProto.DEFAULT_INSTANCE);
    }

    public StorageMessageBuilder(MessageMarker eventProtoHelper) {
        this();
    }
}
