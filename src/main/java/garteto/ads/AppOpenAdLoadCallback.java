package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface (IAppOpenAdLoadCallback) an app-open ad manager reports its load to: the
 * loaded ad, an error code, or an error response.
 */
public interface AppOpenAdLoadCallback extends IInterface {
    void onAdLoaded(RemoteAppOpenAd ad) throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdFailedToLoadWithResponse(AdResponseParcel response) throws RemoteException;
}
