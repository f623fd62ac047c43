/*
 * Runs as a guarded task that forwards an activity-stopped event to the measurement service.
 * execute reaches the service through the forwarder's owner and passes it to
 * ParcelHelper.checkService. It then sends the activity wrapped in a ContextRef, together with the
 * endTime inherited from GuardedTask.
 */
package garteto.measurement;

import android.app.Activity;
import android.os.RemoteException;

import garteto.advertisingid.ParcelHelper;
import garteto.wrapper.ContextRef;

public final class ActivityStoppedTask extends GuardedTask {
    public final Activity activity;
    public final ActivityLifecycleForwarder owner;

    public ActivityStoppedTask(ActivityLifecycleForwarder activityLifecycleForwarder, Activity activity) {
        super(activityLifecycleForwarder.owner, true);
        this.owner = activityLifecycleForwarder;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        ActivityListener activityListener = this.owner.owner.service;
        ParcelHelper.checkService(activityListener);
        activityListener.onActivityStopped(new ContextRef<>(this.activity), this.endTime);
    }
}
