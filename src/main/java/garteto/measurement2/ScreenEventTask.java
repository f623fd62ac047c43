/*
 * Deferred job that logs a screen transition from previous to current at a captured time, passing
 * the caller's force flag on with no prebuilt event.
 */
package garteto.measurement2;

public final class ScreenEventTask implements Runnable {
    public final ConditionalUserProperty current;
    public final boolean isForced;
    public final ConditionalUserProperty previous;
    public final ScreenTracker scope;
    public final long timestamp;

    public ScreenEventTask(ScreenTracker context, ConditionalUserProperty previous, ConditionalUserProperty current, long timestamp, boolean force) {
        this.scope = context;
        this.previous = previous;
        this.current = current;
        this.timestamp = timestamp;
        this.isForced = force;
    }

    @Override
    public final void run() {
        // The final null means no event object is passed, whereas ScreenViewTask passes one built
        // from a bundle.
        this.scope.logScreenView(this.previous, this.current, this.timestamp, this.isForced, null);
    }
}
