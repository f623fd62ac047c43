/*
 * Binder callback interface that reports an ad load as either an error message or a successful
 * load; both calls can throw RemoteException.
 */
package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdCallback extends IInterface {
    void onAdError(String str) throws RemoteException;

    void onAdLoaded() throws RemoteException;
}
