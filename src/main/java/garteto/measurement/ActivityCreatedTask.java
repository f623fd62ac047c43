/*
 * Queued task that forwards one activity creation, with its saved state, to the measurement
 * service held by the lifecycle forwarder's owner; execute runs later and stamps the call with the
 * base task's endTime.
 */
package garteto.measurement;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import garteto.common.Checks;
import garteto.wrapper.ContextRef;

/** Reports an activity creation, with its saved state, to the measurement service. */
public final class ActivityCreatedTask extends GuardedTask {
    public final ActivityLifecycleForwarder callbacks;
    public final Bundle savedInstanceState;
    public final Activity activity;

    public ActivityCreatedTask(ActivityLifecycleForwarder activityLifecycleForwarder, Bundle bundle, Activity activity) {
        super(activityLifecycleForwarder.owner, true);
        this.callbacks = activityLifecycleForwarder;
        this.savedInstanceState = bundle;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        ActivityListener service = this.callbacks.owner.service;
        // Stops before the call if the owner's service is still null, rather than dereferencing
        // it.
        Checks.checkNotNull(service);
        service.onActivityCreated(new ContextRef<>(this.activity), this.savedInstanceState, this.endTime);
    }
}
