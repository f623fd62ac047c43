/*
 * Client side of a binder interface. obtainRequestParcel starts a request with the interface
 * token, the caller writes its arguments, and one of the transact methods sends it. After sending,
 * the request parcel is recycled and must not be reused. transactVoid also recycles the reply,
 * while transactForResult hands the reply to the caller, who must recycle it.
 */
package garteto.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void transactVoid(int i, Parcel parcel) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, parcel2, 0);
            // readException rethrows any exception that the remote side wrote into the reply,
            // before any result is read.
            parcel2.readException();
        } finally {
            parcel.recycle();
            parcel2.recycle();
        }
    }

    public final Parcel transactForResult(int i, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }
}
