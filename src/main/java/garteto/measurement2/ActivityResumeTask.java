/*
 * Handles an activity resume on the service's handler. It logs the resume time, stops the session
 * timeout canceller, restarts engagement timing from the resume timestamp when allowed, and then
 * asks the session controller to update with the current clock time. The persisted lifecycle
 * preference that ActivityPauseTask writes is read here and, with the ACTIVITY_LIFECYCLE flag off,
 * cleared.
 */
package garteto.measurement2;

public final class ActivityResumeTask implements Runnable {
    public final MainThreadService owner;
    public final long timestamp;

    public ActivityResumeTask(MainThreadService owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        MainThreadService mainThreadService = this.owner;
        long timestamp = this.timestamp;
        mainThreadService.ensureHandler();
        mainThreadService.checkInitialized();
        mainThreadService.app.getLogger().verboseLogger.logWithArg("Activity resumed, time", Long.valueOf(timestamp));
        // With the flag on, engagement is reset when the config is enabled or the persisted
        // lifecycle preference is true, and the canceller is stopped afterwards. With the flag
        // off, the canceller is stopped first and only the config decides the reset.
        if (mainThreadService.app.config.getBoolean(null, Flags.ACTIVITY_LIFECYCLE)) {
            if (mainThreadService.app.config.isEnabled() || mainThreadService.app.getPersistedConfig().lifecyclePref.get()) {
                EngagementTracker serviceDataHolder = mainThreadService.engagementTracker;
                serviceDataHolder.owner.checkOnWorkerThread();
                serviceDataHolder.timer.cancel();
                // Start and last time both take the resume timestamp, so engagement is counted
                // from the resume; for example, a resume at 5000 sets both to 5000.
                serviceDataHolder.startTime = timestamp;
                serviceDataHolder.lastTime = timestamp;
            }
            mainThreadService.timeoutCanceller.stop();
        } else {
            mainThreadService.timeoutCanceller.stop();
            if (mainThreadService.app.config.isEnabled()) {
                EngagementTracker serviceDataHolder2 = mainThreadService.engagementTracker;
                serviceDataHolder2.owner.checkOnWorkerThread();
                serviceDataHolder2.timer.cancel();
                serviceDataHolder2.startTime = timestamp;
                serviceDataHolder2.lastTime = timestamp;
            }
        }
        SessionController serviceController = mainThreadService.controller;
        serviceController.owner.checkOnWorkerThread();
        // Nothing below runs unless measurement is enabled, so in that case the preference stays
        // as the pause left it.
        if (serviceController.owner.app.isMeasurementEnabled()) {
            if (!serviceController.owner.app.config.getBoolean(null, Flags.ACTIVITY_LIFECYCLE)) {
                serviceController.owner.app.getPersistedConfig().lifecyclePref.set(false);
            }
            // The update uses the clock's current time, not the resume timestamp this task
            // carries.
            serviceController.update(serviceController.owner.app.clock.currentTimeMillis(), false);
        }
    }
}
