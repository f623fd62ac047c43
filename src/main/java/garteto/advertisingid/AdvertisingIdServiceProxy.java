/*
 * Client side of a binder interface. Each call builds a request parcel that starts with the
 * interface token, sends it through transactAndRead with a transaction code, reads one value from
 * the reply and then recycles the reply. transactAndRead takes ownership of the request parcel and
 * passes ownership of the reply to its caller. The codes used are 1 for the id, 6 for the tracking
 * limit and 2 for the flag exchange.
 */
package garteto.advertisingid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Proxies calls to the AdvertisingId service's binder implementation.
public final class AdvertisingIdServiceProxy implements AdvertisingIdInterface, IInterface {
    public final IBinder remote;
    public final String descriptor;

    public AdvertisingIdServiceProxy(IBinder remote) {
        this.remote = remote;
        // The remote side checks this token against the one written first into every request, so
        // it has to match the descriptor the service was registered under.
        descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    public final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Always recycles the data parcel. On success the caller owns the returned reply and must
     * recycle it; on any exception the reply is recycled before rethrowing.
     */
    public final Parcel transactAndRead(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                // readException rethrows any exception the remote side wrote into the reply
                // header, and it leaves the read position at the start of the payload that getId
                // and the other calls then read.
                reply.readException();
            } catch (Throwable e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (Throwable thrown) {
            // This lets a checked RemoteException from transact leave a method that declares no
            // throws clause; the public callers declare RemoteException, so it still reaches their
            // callers unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = obtainRequestParcel();
        Parcel reply = transactAndRead(1, data);
        String advertisingId = reply.readString();
        reply.recycle();
        return advertisingId;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel data = obtainRequestParcel();
        Parcel reply = transactAndRead(6, data);
        boolean isAdTrackingLimited = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return isAdTrackingLimited;
    }

    @Override
    public final boolean transactFlag(boolean flag) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // The flag travels as the int 1 or 0, and a nonzero reply int reads back as true.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = transactAndRead(2, data);
        boolean resultFlag = (reply.readInt() != 0);
        reply.recycle();
        return resultFlag;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write "throw rethrowUnchecked(...)" so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
