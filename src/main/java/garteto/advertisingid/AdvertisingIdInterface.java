/*
 * Declares the three binder calls a client can make: read an id, read the tracking-limit setting,
 * and exchange one boolean.
 */
package garteto.advertisingid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {

    String getId() throws RemoteException;
    boolean isAdTrackingLimited() throws RemoteException;
    boolean transactFlag(boolean flag) throws RemoteException;
}
