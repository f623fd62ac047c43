package garteto.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calling side of an instream ad load callback (IInstreamAdLoadCallback) in another process:
 * code 1 loaded, 2 failed with a code, 3 failed with an error parcel.
 */
public final class InstreamAdLoadCallbackProxy extends RemoteProxy implements IInstreamAdLoadCallback {
    public InstreamAdLoadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
    }

    @Override
    public final void onEvent(InstreamAdInterface ad) throws RemoteException {
        Parcel request = newRequestParcel();
        ParcelUtil.writeInterface(request, ad);
        transactForReply(1, request).recycle();
    }

    @Override
    public final void onError(int code) throws RemoteException {
        Parcel request = newRequestParcel();
        request.writeInt(code);
        transactForReply(2, request).recycle();
    }

    @Override
    public final void onResult(AdResponseParcel error) throws RemoteException {
        Parcel request = newRequestParcel();
        ParcelUtil.writeParcelable(request, error);
        transactForReply(3, request).recycle();
    }
}
