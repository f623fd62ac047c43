package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface that delivers a loaded native ad. Every call can throw RemoteException.
 */
public interface EventCallback4 extends IInterface {
    void dispatchEvent(UnifiedNativeAd ad) throws RemoteException;
}
