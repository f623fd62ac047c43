package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

/**
 * Binder interface of the rewarded video ad creator (IRewardedVideoAdCreator).
 */
public interface IRewardedVideoAdCreator extends IInterface {
    IBinder getBinder(ObjectWrapper objectWrapper, PackageCheckService packageCheckService, int version) throws RemoteException;
}
