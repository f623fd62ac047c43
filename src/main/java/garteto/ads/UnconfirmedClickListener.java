package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/** IUnconfirmedClickListener: a click on an asset waits for confirmation, or is cancelled. */
public interface UnconfirmedClickListener extends IInterface {
    void reportUnconfirmedClick(String assetName) throws RemoteException;

    void cancelUnconfirmedClick() throws RemoteException;
}
