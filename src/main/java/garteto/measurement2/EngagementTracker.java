package garteto.measurement2;

import android.os.Bundle;

/**
 * Measures how long the user engages with the app's screens (elapsed time between resume and
 * the screen's end) and logs it as "_e" (user_engagement) with "_et" in ms.
 */
public final class EngagementTracker {
    public final MainThreadService owner;
    /** Logs the engagement so far after an hour without a screen change. */
    public final DelayedWorker timer;
    public long startTime;
    public long lastTime;

    public EngagementTracker(MainThreadService owner) {
        this.owner = owner;
        this.timer = new DelayedWorker(owner.app) {
            @Override
            public void execute() {
                EngagementTracker tracker = EngagementTracker.this;
                tracker.owner.checkOnWorkerThread();
                long now = tracker.owner.app.clock.elapsedRealtime();
                tracker.recordEngagement(false, false, now);
            }
        };
        this.startTime = owner.app.clock.elapsedRealtime();
        this.lastTime = this.startTime;
    }

    /**
     * Logs the engagement time up to now: under 1000 ms it is not logged unless force. With
     * background set, the time is only counted, not logged. True when it was recorded.
     */
    public final boolean recordEngagement(boolean force, boolean background, long now) {
        this.owner.checkOnWorkerThread();
        long engaged = now - this.startTime;
        if (!force && engaged < 1000) {
            this.owner.app.getLogger().verboseLogger.logWithArg("Screen exposed for less than 1000 ms. Event not sent. time", Long.valueOf(engaged));
            return false;
        }
        if (!background) {
            engaged = now - this.lastTime;
            this.lastTime = now;
        }
        this.owner.app.getLogger().verboseLogger.logWithArg("Recording user engagement, ms", Long.valueOf(engaged));
        Bundle bundle = new Bundle();
        bundle.putLong("_et", engaged);
        ScreenTracker.putScreenParams(this.owner.app.getStorageComponent().getCurrentScreen(false), bundle, true);
        if (!background) {
            this.owner.app.getLifecycleCallbacks().logEvent("auto", "_e", bundle);
        }
        this.startTime = now;
        this.timer.cancel();
        this.timer.schedule(3600000L);
        return true;
    }
}
