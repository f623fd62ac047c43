/*
 * Base for work that runs once after a delay. schedule records the current time and posts one
 * DelayedTask on a main-looper handler. When the task fires it moves to the scheduler and calls
 * execute, unless cancel has reset scheduledTime to zero. All workers share one static handler
 * that is created lazily.
 */
package garteto.measurement2;

import garteto.util.Preconditions;

import android.os.Handler;
import garteto.measurement.MainLooperHandler;

public abstract class DelayedWorker {
    public static volatile Handler handler;
    /**
     * Time at which the pending post was scheduled; zero means nothing is pending.
     */
    public volatile long scheduledTime;
    public final AppComponent appComponent;
    public final Runnable runnable;

    public DelayedWorker(AppComponent service) {
        Preconditions.checkNotNull(service);
        this.appComponent = service;
        this.runnable = new DelayedTask(this, service);
    }

    public final void cancel() {
        this.scheduledTime = 0;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long paramLong) {
        // Cancelling first keeps at most one post pending per worker; a negative delay only
        // cancels.
        cancel();
        if (paramLong < 0) {
            return;
        }
        scheduledTime = appComponent.getClientInfo().currentTimeMillis();
        // postDelayed returns false when the post could not be queued; a log entry is the only
        // record of that.
        if (!getHandler().postDelayed(runnable, paramLong)) {
            appComponent.getLogger().errorLogger.logWithArg("Failed to schedule delayed post. time", paramLong);
        }
    }

    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        // Double-checked locking on the volatile field, so concurrent callers create only one
        // handler.
        synchronized (DelayedWorker.class) {
            if (handler == null) {
                handler = new MainLooperHandler(appComponent.getContext().getMainLooper());
            }
            return handler;
        }
    }

    /** Called when a scheduled post fires. */
    public abstract void execute();
}
