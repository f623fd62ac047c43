package garteto.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Base of the measurement service that the dynamite loader hands to InitializeTask. The service
 * runs in this process (there is no Play-services measurement module), so the binder is always a
 * local one and no transaction is dispatched.
 */
public abstract class ActivityListenerStub extends RemoteStub implements ActivityListener {
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";

    public ActivityListenerStub() {
        super(DESCRIPTOR);
    }

    public static ActivityListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ActivityListener ? (ActivityListener) local : null;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
