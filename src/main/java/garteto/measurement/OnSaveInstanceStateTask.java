/*
 * Guarded task that, when run, forwards an activity's save-instance-state call to the owner's
 * bound service. It passes the activity in a ContextRef, the listener awaiting the result, and the
 * task's endTime.
 */
package garteto.measurement;

import garteto.util.Preconditions;

import android.app.Activity;
import android.os.RemoteException;
import garteto.wrapper.ContextRef;

public final class OnSaveInstanceStateTask extends GuardedTask {
    public final Activity activity;
    public final ScreenListener outState;
    public final ActivityLifecycleForwarder holder;

    public OnSaveInstanceStateTask(ActivityLifecycleForwarder activityLifecycleForwarder, Activity activity, ScreenListener listener) {
        super(activityLifecycleForwarder.owner, true);
        this.holder = activityLifecycleForwarder;
        this.activity = activity;
        this.outState = listener;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service field is checked here and read again for the call, so it must stay set
        // between the two reads.
        Preconditions.checkNotNull(this.holder.owner.service);
        this.holder.owner.service.onActivitySaveInstanceState(new ContextRef<>(this.activity), this.outState, this.endTime);
    }

    /** Answers the waiting onActivitySaveInstanceState with nothing when the call can't be made. */
    @Override
    public final void onFinally() {
        this.outState.onEvent(null);
    }
}
