/*
 * Client-side binder proxy that forwards app-open ad load results to a remote callback under the
 * given interface descriptor. Each method packs its argument into a fresh request parcel and sends
 * a one-way transaction, so the caller does not wait for a reply. Loaded is code 1, failed with an
 * error int is code 2, and failed with a response parcel is code 3.
 */
package garteto.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppOpenAdLoadCallbackProxy extends RemoteProxy implements AppOpenAdLoadCallback {
    public AppOpenAdLoadCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override // garteto.ads.AppOpenAdLoadCallback
    public final void onAdLoaded(RemoteAppOpenAd ad) throws RemoteException {
        Parcel request = newRequestParcel();
        // The ad is written as a strong binder interface, so the receiver gets a live reference
        // rather than a copy.
        ParcelUtil.writeStrongInterface(request, ad);
        transactOneway(1, request);
    }

    @Override // garteto.ads.AppOpenAdLoadCallback
    public final void onAdFailedToLoad(int error) throws RemoteException {
        Parcel request = newRequestParcel();
        request.writeInt(error);
        transactOneway(2, request);
    }

    @Override // garteto.ads.AppOpenAdLoadCallback
    public final void onAdFailedToLoadWithResponse(AdResponseParcel response) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelUtil.writeParcelable(data, response);
        transactOneway(3, data);
    }
}
