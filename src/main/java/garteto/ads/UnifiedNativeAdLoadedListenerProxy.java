package garteto.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote side of a native-ad-loaded listener: hands the loaded ad over the binder (code 1).
 */
public final class UnifiedNativeAdLoadedListenerProxy extends RemoteProxy implements IOnUnifiedNativeAdLoadedListener {
    public UnifiedNativeAdLoadedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
    }

    @Override
    public final void dispatchEvent(UnifiedNativeAd ad) throws RemoteException {
        Parcel request = newRequestParcel();
        ParcelUtil.writeStrongInterface(request, ad);
        transactOneway(1, request);
    }
}
