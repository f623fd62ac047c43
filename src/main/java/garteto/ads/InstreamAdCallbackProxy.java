package garteto.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calling side of an instream ad callback in another process; codes 1 and 2 as
 * InstreamCallbackStub answers them.
 */
public final class InstreamAdCallbackProxy extends RemoteProxy implements InstreamCallback {
    public InstreamAdCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
    }

    @Override
    public final void onLoaded() throws RemoteException {
        transactForReply(1, newRequestParcel()).recycle();
    }

    @Override
    public final void onFailed(int errorCode) throws RemoteException {
        Parcel request = newRequestParcel();
        request.writeInt(errorCode);
        transactForReply(2, request).recycle();
    }
}
