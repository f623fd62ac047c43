/*
 * Guarded task that asks the measurement service for conditional user properties, passing the two
 * strings and the ScreenListener that receives the reply. execute reads the holder's service and
 * passes it through ParcelHelper.checkService before making the call. onFinally sends that same
 * listener a null event.
 */
package garteto.measurement;

import android.os.RemoteException;

import garteto.advertisingid.ParcelHelper;

public final class GetConditionalUserPropertiesTask extends GuardedTask {
    public final String eventName;
    public final ScreenListener guard;
    public final ServiceHolder holder;
    public final String packageName;

    public GetConditionalUserPropertiesTask(ServiceHolder serviceHolder, String str, String str2, ScreenListener screenListener) {
        super(serviceHolder, true);
        this.holder = serviceHolder;
        this.packageName = str;
        this.eventName = str2;
        this.guard = screenListener;
    }

    @Override
    public final void execute() throws RemoteException {
        ActivityListener activityListener = this.holder.service;
        ParcelHelper.checkService(activityListener);
        activityListener.getConditionalUserProperties(this.packageName, this.eventName, this.guard);
    }

    @Override
    public final void onFinally() {
        this.guard.onEvent(null);
    }
}
