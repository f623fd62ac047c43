package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of an ad listener (IAdListener): the load, show and click events of an ad.
 */
public interface IAdListener extends IInterface {
    void onAdClicked() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onResponseInfo(AdResponseParcel error) throws RemoteException;
}
