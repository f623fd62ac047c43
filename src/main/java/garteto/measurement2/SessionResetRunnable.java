package garteto.measurement2;

import android.os.Bundle;

/**
 * Runs 2 s after an activity paused with no other resumed: the app went to the background. The
 * engagement so far is recorded and "_ab" (app_background) is logged.
 */
public final class SessionResetRunnable implements Runnable {
    public final SessionResetTask task;

    public SessionResetRunnable(SessionResetTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MainThreadService service = this.task.owner.owner;
        service.checkOnWorkerThread();
        service.app.getLogger().verboseLogger.logMessage("Application going to the background");
        service.app.getPersistedConfig().lifecyclePref.set(true);
        service.engagementTracker.recordEngagement(false, false, this.task.endTime);
        service.app.getLifecycleCallbacks().logEventAt("auto", "_ab", this.task.startTime, new Bundle());
    }
}
