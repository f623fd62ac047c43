package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback of an instream ad (IInstreamAdCallback): loaded, or failed with a code.
 */
public interface InstreamCallback extends IInterface {
    void onLoaded() throws RemoteException;

    void onFailed(int errorCode) throws RemoteException;
}
