/*
 * Guarded task that tells the measurement service which screen an activity shows. execute takes
 * the holder's service and passes it through ParcelHelper.checkService. It then sends the activity
 * in a ContextRef, along with the two strings and the startTime inherited from GuardedTask.
 */
package garteto.measurement;

import android.app.Activity;
import android.os.RemoteException;

import garteto.advertisingid.ParcelHelper;
import garteto.wrapper.ContextRef;

public final class SetCurrentScreenTask extends GuardedTask {
    public final Activity activity;
    public final String name;
    public final ServiceHolder owner;
    public final String value;

    public SetCurrentScreenTask(ServiceHolder serviceHolder, Activity activity, String str, String str2) {
        super(serviceHolder, true);
        this.owner = serviceHolder;
        this.activity = activity;
        this.name = str;
        this.value = str2;
    }

    @Override
    public final void execute() throws RemoteException {
        ActivityListener activityListener = this.owner.service;
        ParcelHelper.checkService(activityListener);
        activityListener.setCurrentScreen(new ContextRef<>(this.activity), this.name, this.value, this.startTime);
    }
}
