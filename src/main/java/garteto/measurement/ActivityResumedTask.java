package garteto.measurement;

import android.app.Activity;
import android.os.RemoteException;
import garteto.advertisingid.ParcelHelper;
import garteto.wrapper.ContextRef;

public final class ActivityResumedTask extends GuardedTask
{
    public final LifecycleCallbacks callbacks;
    public final Activity activity;
    
    public ActivityResumedTask(final LifecycleCallbacks callbacks, final Activity activity) {
        super(callbacks.client, true);
        this.callbacks = callbacks;
        this.activity = activity;
    }
    
    @Override
    public final void execute() throws RemoteException {
        final MeasurementService service = this.callbacks.client.service;
        ParcelHelper.checkNotNull(service);
        // Uses the inherited elapsedStartTime, unlike SetConditionalPropertyTask, which passes
        // startTime. The activity is wrapped in a ContextRef.
        service.onActivityResumed(new ContextRef<>(this.activity), this.elapsedStartTime);
    }
}
