package garteto.measurement;

import garteto.util.Preconditions;

import android.app.Activity;
import android.os.RemoteException;
import garteto.wrapper.ContextRef;

public final class ActivityResumedTask extends GuardedTask
{
    public final ActivityLifecycleForwarder callbacks;
    public final Activity activity;
    
    public ActivityResumedTask(final ActivityLifecycleForwarder callbacks, final Activity activity) {
        super(callbacks.owner, true);
        this.callbacks = callbacks;
        this.activity = activity;
    }
    
    @Override
    public final void execute() throws RemoteException {
        final ActivityListener service = this.callbacks.owner.service;
        Preconditions.checkNotNull(service);
        // Uses the inherited endTime (elapsed realtime), unlike SetConditionalPropertyTask, which
        // passes startTime. The activity is wrapped in a ContextRef.
        service.onActivityResumed(new ContextRef<>(this.activity), this.endTime);
    }
}
