package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.WrappedObject;

/** IMobileAdsSettingManagerCreator: creates the remote settings manager for a wrapped context. */
public interface MobileAdsSettingManagerCreator extends IInterface {
    IBinder newMobileAdsSettingManager(WrappedObject context, int version) throws RemoteException;
}
