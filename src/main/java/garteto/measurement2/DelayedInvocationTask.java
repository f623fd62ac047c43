/*
 * Runnable that applies a stored consent change later. It first sets the consent settings on the
 * event sink, and only then hands the same settings, code, time and force flag to the sink's
 * static processConsent, always with false as the fifth argument.
 */
package garteto.measurement2;

public final class DelayedInvocationTask implements Runnable {
    public final int code;
    public final boolean force;
    public final EventSink owner;
    public final ConsentSettings request;
    public final long timeMillis;

    public DelayedInvocationTask(EventSink owner, ConsentSettings request, int code, long timeMillis, boolean force) {
        this.owner = owner;
        this.request = request;
        this.code = code;
        this.timeMillis = timeMillis;
        this.force = force;
    }

    @Override
    public final void run() {
        this.owner.setConsent(this.request);
        EventSink.processConsent(this.owner, this.request, this.code, this.timeMillis, false, this.force);
    }
}
