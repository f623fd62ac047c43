/*
 * Client-side implementation of CertDataInterface that sends numbered transactions over a binder
 * and decodes each reply parcel.
 */
package garteto.account;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import garteto.measurement.RemoteProxy;
import garteto.wrapper.ObjectWrapper;
import garteto.util.StringUtils;

public final class CertDataProxy extends RemoteProxy implements CertDataInterface {
	public CertDataProxy(final IBinder binder) {
		super(binder, "com.google.android.gms.common.internal.ICertData");
	}

	@Override
	public final ObjectWrapper getCertificateWrapper() throws RemoteException {
		// Transaction 1 fetches the certificate, and readObjectWrapper decodes the reply parcel.
		return StringUtils.readObjectWrapper(this.transactForResult(1, this.obtainRequestParcel()));
	}

	@Override
	public final int getVersion() throws RemoteException {
		final Parcel parcel = this.transactForResult(2, this.obtainRequestParcel());
		final int version = parcel.readInt();
		// The reply is recycled right after the int is read, so the parcel must not be touched
		// afterwards.
		parcel.recycle();
		return version;
	}
}
