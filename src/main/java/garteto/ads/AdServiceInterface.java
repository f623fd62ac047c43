package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface whose calls throw RemoteException when the remote side fails.
 */
public interface AdServiceInterface extends IInterface {
    String getInterfaceName() throws RemoteException;

    int getRemoteVersion() throws RemoteException;
}
