package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;
import garteto.wrapper.ObjectWrapper;

/**
 * Binder interface of a native ad view holder's delegate (INativeAdViewHolderDelegate).
 */
public interface NativeAdViewHolderDelegate extends IInterface {
    void attachView(ObjectWrapper wrapper) throws RemoteException;

    void recordClick() throws RemoteException;

    void recordImpression(ObjectWrapper wrapper) throws RemoteException;
}
