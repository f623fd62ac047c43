/*
 * Client-side binder proxy for the named certificates interface. verifyCertificate writes the
 * certificate data and the wrapped object into a request parcel, sends transaction 5 and turns the
 * single int in the reply into a boolean.
 */
package garteto.account;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import garteto.binder.ParcelWriter;
import garteto.measurement.RemoteProxy;
import garteto.common.CertificateData;
import garteto.wrapper.ObjectWrapper;

public final class GoogleCertificatesProxy extends RemoteProxy implements GoogleCertificatesApi {

    public GoogleCertificatesProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean verifyCertificate(CertificateData certificateData, ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        // The remote side reads the arguments in write order, so the certificate data must come
        // before the wrapper.
        ParcelWriter.writeParcelable(parcel, certificateData);
        ParcelWriter.writeStrongInterface(parcel, objectWrapper);
        // transactForResult returns the reply, which replaces the request reference and is
        // recycled once its int is read; any nonzero value means true.
        parcel = transactForResult(5, parcel);
        boolean result = parcel.readInt() != 0;
        parcel.recycle();
        return result;
    }
}
