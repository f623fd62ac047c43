package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of a banner / interstitial / app-open ad manager (IAdManager) that the ads
 * module's client API creates. LightweightAdsStub is the SDK's lightweight one.
 */
public interface IAdManager extends IInterface {
    void setParcelableInt(ParcelableInt orientation) throws RemoteException;

    void setEventListener(AppOpenAdLoadCallback callback) throws RemoteException;

    boolean loadAd(AdSizeParcel request) throws RemoteException;
}
