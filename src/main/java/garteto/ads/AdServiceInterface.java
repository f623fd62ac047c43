package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * IRewardItem: the reward's type and amount. Binder calls throw RemoteException when the remote
 * side fails.
 */
public interface AdServiceInterface extends IInterface {
    String getType() throws RemoteException;

    int getAmount() throws RemoteException;
}
