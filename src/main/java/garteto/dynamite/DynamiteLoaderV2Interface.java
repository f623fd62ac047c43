package garteto.dynamite;

import android.os.IInterface;
import android.os.RemoteException;

import garteto.e0.aux;

/**
 * Second loader interface; both load calls take an extra context argument.
 */
public interface DynamiteLoaderV2Interface extends IInterface {
    aux loadModuleContextV2(aux context, String moduleId, int connectionMode, aux caller) throws RemoteException;

    aux loadModuleContextWithVersionV2(aux context, String moduleId, int connectionMode, aux targetModuleContext) throws RemoteException;
}
