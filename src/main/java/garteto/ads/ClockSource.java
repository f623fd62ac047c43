package garteto.ads;

/**
 * The ad request event logger: keeps the request's log message, lets the load steps fill it in
 * (update) and logs it to the GLAS log source with each request event. Made without a log client
 * it records nothing.
 */
public final class ClockSource {
    public final GlasClient client;
    public final AdRequestProto.Builder request = new AdRequestProto.Builder();

    public ClockSource() {
        this.client = null;
    }

    public ClockSource(GlasClient client) {
        this.client = client;
    }

    public synchronized void update(AuxConsumer step) {
        if (this.client != null) {
            step.accept(this.request);
        }
    }

    public synchronized void logEvent(AdEventType type) {
        if (this.client != null) {
            LogEventBuilder event = this.client.newEvent(this.request.build());
            event.eventCode = type.ordinal();
            event.log();
        }
    }
}
