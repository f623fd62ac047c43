/*
 * Runnable posted by DelayedWorker. On the main thread it resubmits itself to the component's
 * scheduler; off the main thread it calls execute only while scheduledTime is non-zero.
 */
package garteto.measurement2;

public final class DelayedTask implements Runnable {
    public final DelayedWorker owner;
    public final AppComponent service;

    public DelayedTask(DelayedWorker owner, AppComponent appComponent) {
        this.owner = owner;
        this.service = appComponent;
    }

    @Override
    public final void run() {
        boolean wasScheduled = true;
        this.service.getStorage();
        // Posted on the main looper: hand the work over to the task executor
        if (ThreadUtils.isMainThread()) {
            this.service.getScheduler().execute(this);
            return;
        }
        if (this.owner.scheduledTime == 0) {
            wasScheduled = false;
        }
        // Cleared before execute, so a reschedule made inside execute is not wiped out afterwards.
        this.owner.scheduledTime = 0;
        if (wasScheduled) {
            this.owner.execute();
        }
    }
}
