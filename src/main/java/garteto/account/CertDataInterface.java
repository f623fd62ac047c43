package garteto.account;

import android.os.IInterface;
import android.os.RemoteException;

import garteto.dynamic.ObjectWrapper;

/**
 * Binder interface. Both calls cross a process boundary and may throw RemoteException.
 */
public interface CertDataInterface extends IInterface {
	public ObjectWrapper getCertificateWrapper() throws RemoteException;
	
	public int getVersion() throws RemoteException;
}
