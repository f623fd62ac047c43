package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface that delivers a loaded native ad. Every call can throw RemoteException.
 */
public interface IOnUnifiedNativeAdLoadedListener extends IInterface {
    void dispatchEvent(UnifiedNativeAd ad) throws RemoteException;
}
