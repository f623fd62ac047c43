/*
 * Client binder proxy for the install referrer service interface: getInstallReferrer writes the
 * request Bundle into a parcel, runs transaction code 1 and reads a Bundle back from the reply.
 */
package garteto.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerProxy extends RemoteProxy implements RemoteReferrerService {
    public InstallReferrerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelUtils.writeParcelable(request, bundle);
        Parcel reply = transactForResult(1, request);
        // The Bundle is read before the reply parcel is recycled, since a recycled parcel can no
        // longer be read.
        Bundle result = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }
}
