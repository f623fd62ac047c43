package garteto.measurement;

/**
 * Builder of ListMessage2, starting from its default instance.
 */
public final class ListMessage2Builder extends MessageBuilder<ListMessage2, ListMessage2Builder> implements MessageFactory {
    public ListMessage2Builder(MessageMarker marker) {
        super(ListMessage2.DEFAULT_INSTANCE);
    }
}
