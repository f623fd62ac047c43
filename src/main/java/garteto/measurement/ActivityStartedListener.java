/*
 * Forwards an activity-start event to the listener held in the forwarder owner's service field,
 * passing the activity wrapped in a ContextRef along with the endTime value inherited from
 * GuardedTask.
 */
package garteto.measurement;

import android.app.Activity;
import android.os.RemoteException;

import garteto.advertisingid.ParcelHelper;
import garteto.wrapper.ContextRef;

public final class ActivityStartedListener extends GuardedTask {

    public final ActivityLifecycleForwarder owner;
    public final Activity activity;

    public ActivityStartedListener(ActivityLifecycleForwarder owner, Activity activity) {
        // The base task is built from the forwarder's own owner, the same object whose service
        // field execute reads.
        super(owner.owner, true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        ActivityListener listener = owner.owner.service;
        ParcelHelper.ensureNotNull(listener);
        ((ActivityListener) listener).onActivityStarted(
                new ContextRef<>(this.activity),
                this.endTime
        );
    }
}
