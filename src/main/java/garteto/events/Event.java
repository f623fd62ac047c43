package garteto.events;

/**
 * An event of type T delivered by an EventBus.
 */
public class Event<T> {
    public final Class<T> type;
    public final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
