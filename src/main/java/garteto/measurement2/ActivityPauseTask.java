/*
 * Handles an activity pause on the service's handler. After logging the pause time, it schedules a
 * session reset two seconds later, cancels the engagement timer when the config is enabled, and
 * records the lifecycle preference. The reset task is stored as the timeout canceller's
 * pendingTask before it is posted, so the canceller holds the waiting task; ActivityResumeTask
 * later calls stop on that same canceller.
 */
package garteto.measurement2;

public final class ActivityPauseTask implements Runnable {
    public final MainThreadService owner;
    public final long timestamp;

    public ActivityPauseTask(MainThreadService owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        MainThreadService mainThreadService = this.owner;
        long timestamp = this.timestamp;
        mainThreadService.ensureHandler();
        mainThreadService.checkInitialized();
        mainThreadService.app.getLogger().verboseLogger.logWithArg("Activity paused, time", Long.valueOf(timestamp));
        TimeoutCanceller timeoutCanceller = mainThreadService.timeoutCanceller;
        // The reset task is built with two times: the clock's current reading and the pause
        // timestamp given to this task.
        SessionResetTask resetTask = timeoutCanceller.pendingTask = new SessionResetTask(timeoutCanceller, timeoutCanceller.owner.app.clock.currentTimeMillis(), timestamp);
        // The reset runs 2000 ms after the pause is handled, not immediately.
        timeoutCanceller.owner.mainHandler.postDelayed(resetTask, 2000L);
        if (mainThreadService.app.config.isEnabled()) {
            mainThreadService.engagementTracker.timer.cancel();
        }
        SessionController serviceController = mainThreadService.controller;
        // When the ACTIVITY_LIFECYCLE flag is off, the pause is recorded as true in the persisted
        // lifecycle preference; ActivityResumeTask sets it back to false under the same condition.
        if (!serviceController.owner.app.config.getBoolean(null, Flags.ACTIVITY_LIFECYCLE)) {
            serviceController.owner.app.getPersistedConfig().lifecyclePref.set(true);
        }
    }
}
