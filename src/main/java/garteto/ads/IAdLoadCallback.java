package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback whose calls may fail with RemoteException across the process boundary.
 */
public interface IAdLoadCallback extends IInterface {
    void onResponse(AdResponseParcel p0) throws RemoteException;

    void onComplete() throws RemoteException;
}
