package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of an ad loader (IAdLoader): loads one or more ads for a request.
 */
public interface IAdLoader extends IInterface {
    void loadAd(AdSizeParcel request) throws RemoteException;

    String getAdapterClassName() throws RemoteException;

    boolean isLoading() throws RemoteException;

    String getResponseString() throws RemoteException;

    void loadAds(AdSizeParcel request, int count) throws RemoteException;
}
