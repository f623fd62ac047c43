/*
 * Binder interface that returns a boolean verdict for certificate data paired with a wrapped
 * object.
 */
package garteto.account;

import android.os.IInterface;
import android.os.RemoteException;

import garteto.common.CertificateData;
import garteto.wrapper.ObjectWrapper;

public interface GoogleCertificatesApi extends IInterface {
	public boolean verifyCertificate(final CertificateData certificateData, final ObjectWrapper wrapper) throws RemoteException;
}
