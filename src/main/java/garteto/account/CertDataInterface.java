/*
 * Binder interface for fetching a certificate as an ObjectWrapper and reading an integer version
 * from the remote side.
 */
package garteto.account;

import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

public interface CertDataInterface extends IInterface {
	public ObjectWrapper getCertificateWrapper() throws RemoteException;
	
	public int getVersion() throws RemoteException;
}
