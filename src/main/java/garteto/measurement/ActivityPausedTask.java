/*
 * Forwards an activity-paused event to the service held by the forwarder's owner, passing the
 * activity wrapped in a ContextRef along with the endTime inherited from GuardedTask.
 */
package garteto.measurement;

import android.app.Activity;
import android.os.RemoteException;
import garteto.common.Checks;
import garteto.wrapper.ContextRef;

public final class ActivityPausedTask extends GuardedTask {
    public final ActivityLifecycleForwarder forwarder;
    public final Activity activity;

    public ActivityPausedTask(ActivityLifecycleForwarder activityLifecycleForwarder, Activity activity) {
        super(activityLifecycleForwarder.owner, true);
        this.forwarder = activityLifecycleForwarder;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service is read when the task runs, not when it is built, so a service bound after
        // construction is still used.
        ActivityListener service = this.forwarder.owner.service;
        Checks.checkNotNull(service);
        ActivityListener listener = (ActivityListener) service;
        Activity activity = this.activity;
        listener.onActivityPaused(new ContextRef<>(activity), this.endTime);
    }
}
