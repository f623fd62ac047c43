package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

/** INativeAdViewDelegateCreator: creates the remote delegate of a native ad view from three wrapped objects. */
public interface INativeAdViewDelegateCreator extends IInterface {
    IBinder getSignalsFromService(ObjectWrapper first, ObjectWrapper second, ObjectWrapper third, int version) throws RemoteException;
}
