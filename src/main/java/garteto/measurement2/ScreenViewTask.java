/*
 * Deferred job that builds a screen_view event from a parameter bundle and logs the screen
 * transition from previous to current, always forced, at the captured time.
 */
package garteto.measurement2;

import android.os.Bundle;

public final class ScreenViewTask implements Runnable {
    public final ConditionalUserProperty current;
    public final Bundle params;
    public final ConditionalUserProperty previous;
    public final ScreenTracker scope;
    public final long timestamp;

    public ScreenViewTask(ScreenTracker context, Bundle params, ConditionalUserProperty previous, ConditionalUserProperty current, long timestamp) {
        this.scope = context;
        this.params = params;
        this.previous = previous;
        this.current = current;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ScreenTracker context = this.scope;
        Bundle bundle = this.params;
        ConditionalUserProperty previous = this.previous;
        ConditionalUserProperty current = this.current;
        long timestamp = this.timestamp;
        // Removes screen_name and screen_class from the caller's own bundle before the event is
        // built, so the bundle passed in is changed and the remaining keys become the event
        // parameters.
        bundle.remove("screen_name");
        bundle.remove("screen_class");
        // Force is always true here, unlike ScreenEventTask, which takes the flag from its caller.
        context.logScreenView(previous, current, timestamp, true,
                context.app.getNetworkComponent().buildEvent(null, "screen_view", bundle, null, true));
    }
}
