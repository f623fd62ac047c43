/*
 * Service-side base for the certificates interface, plus the helper that turns a binder into a
 * usable GoogleCertificatesApi.
 */
package garteto.account;

import android.os.IBinder;
import android.os.IInterface;

import garteto.measurement.RemoteStub;

public abstract class GoogleCertificatesStub extends RemoteStub implements GoogleCertificatesApi {
	protected GoogleCertificatesStub() {
		super("com.google.android.gms.common.internal.IGoogleCertificatesApi");
	}

	/**
	 * Returns null for a null binder, and the in-process object when the binder is local and
	 * implements the interface. Otherwise it returns a GoogleCertificatesProxy that forwards calls
	 * over the binder.
	 */
	public static GoogleCertificatesApi asInterface(final IBinder binder) {
		if (binder == null) {
			return null;
		}
		final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
		if (queryLocalInterface instanceof GoogleCertificatesApi) {
			return (GoogleCertificatesApi)queryLocalInterface;
		}
		return new GoogleCertificatesProxy(binder);
	}
}
