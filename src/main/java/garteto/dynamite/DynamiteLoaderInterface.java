package garteto.dynamite;

import android.os.IInterface;
import android.os.RemoteException;

import garteto.e0.aux;

/**
 * Calls of the IDynamiteLoader binder interface; every method may throw RemoteException when the
 * remote call fails.
 */
public interface DynamiteLoaderInterface extends IInterface {
    aux loadModuleContext(aux context, String moduleId, int connectionMode) throws RemoteException;

    aux loadModuleContextWithVersion(aux context, String moduleId, int connectionMode) throws RemoteException;

    int queryLocalVersion(aux context, String moduleId, boolean bestLocal) throws RemoteException;

    int queryRemoteVersion(aux context, String moduleId, boolean bestLocal) throws RemoteException;

    int getVersion() throws RemoteException;
}
