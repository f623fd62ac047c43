package garteto.ads;

/** Turns an event's params into its report string, or sends the event as a report. */
public interface Transformer2 {
    void send(EventParams params);

    String transform(EventParams params);
}
