package garteto.measurement;

/**
 * Builder seeded with ListMessage.DEFAULT_INSTANCE.
 */
public final class ListMessageBuilder extends MessageBuilder<ListMessage, ListMessageBuilder> implements MessageFactory {
    public ListMessageBuilder() {
        super(ListMessage.DEFAULT_INSTANCE);
    }
}
