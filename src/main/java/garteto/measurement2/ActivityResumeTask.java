package garteto.measurement2;

/**
 * Applies an activity resume at the given timestamp, using the owner's thread and initialization
 * checks before any state changes.
 */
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
        mainThreadService.checkThread();
        mainThreadService.checkInitialized();
        mainThreadService.app.logs().verbose.logValue("Activity resumed, time", Long.valueOf(timestamp));
        // With the lifecycle flag on, the data holder is reset only if the feature is enabled or
        // lifecyclePref is set, and the canceller runs afterwards. With it off, the canceller runs
        // first.
        if (mainThreadService.app.config.getBoolean((Object) null, Flags.ACTIVITY_LIFECYCLE)) {
            if (mainThreadService.app.config.isFeatureEnabled() || mainThreadService.app.storage().lifecyclePref.get()) {
                ServiceDataHolder serviceDataHolder = mainThreadService.dataHolder;
                serviceDataHolder.owner.checkThread();
                serviceDataHolder.timer.cancel();
                // Start and last time both take the resume timestamp, so the elapsed span restarts
                // at zero.
                serviceDataHolder.startTime = timestamp;
                serviceDataHolder.lastTime = timestamp;
            }
            mainThreadService.timeoutCanceller.cancel();
        } else {
            mainThreadService.timeoutCanceller.cancel();
            if (mainThreadService.app.config.isFeatureEnabled()) {
                ServiceDataHolder serviceDataHolder2 = mainThreadService.dataHolder;
                serviceDataHolder2.owner.checkThread();
                serviceDataHolder2.timer.cancel();
                serviceDataHolder2.startTime = timestamp;
                serviceDataHolder2.lastTime = timestamp;
            }
        }
        ServiceController serviceController = mainThreadService.controller;
        serviceController.owner.checkThread();
        if (serviceController.owner.app.isEnabled()) {
            // With the lifecycle flag off, resume clears the preference that pause sets to true.
            if (!serviceController.owner.app.config.getBoolean((Object) null, Flags.ACTIVITY_LIFECYCLE)) {
                serviceController.owner.app.storage().lifecyclePref.set(false);
            }
            serviceController.update(serviceController.owner.app.clock.now(), false);
        }
    }
}
