package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

/** IRewardedAdCreator: creates the remote rewarded ad (IRewardedAd) for an ad unit. */
public interface IRewardedAdCreator extends IInterface {
    IBinder createAd(ObjectWrapper context, String adUnitId, PackageCheckService adapterCreator, int version) throws RemoteException;
}
