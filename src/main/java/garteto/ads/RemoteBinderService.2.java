package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.RemoteObjectWrapper;

public interface RemoteBinderService extends IInterface {
    /**
     * Binder call; throws RemoteException when the remote side fails.
     */
    IBinder getBinderFor(RemoteObjectWrapper wrapper) throws RemoteException;
}
