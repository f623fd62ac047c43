package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

public interface AdOverlayCreator extends IInterface {
    /**
     * Binder call; throws RemoteException when the remote side fails.
     */
    IBinder getBinderFor(ObjectWrapper wrapper) throws RemoteException;
}
