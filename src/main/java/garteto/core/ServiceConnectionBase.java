package garteto.core;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import garteto.account.ServiceClient;

public abstract class ServiceConnectionBase<T extends IInterface> extends ServiceClient<T> {
    public ServiceConnectionBase(Context context, Looper looperCb, int serviceId, ServiceClient.ClientCallbacks cb, ServiceClient.ConnectionFailedListener failListener) {
        // The last superclass argument is always null; subclasses cannot supply it through this
        // constructor.
        super(context, looperCb, serviceId, cb, failListener, null);
    }
}
