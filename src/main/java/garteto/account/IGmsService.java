/*
 * Binder interface whose single method passes an IGmsCallbacks and a GetServiceRequest.
 */
package garteto.account;

import android.os.IInterface;
import android.os.RemoteException;

public interface IGmsService
extends IInterface {
    public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException;
}
