package garteto.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder logging interface. Each call can fail with RemoteException.
 */
public interface IRemoteLogger extends IInterface
{
    void log(final String p0) throws RemoteException;
    
    void logPair(final String p0, final String p1) throws RemoteException;
    
    void logWithExtras(final String p0, final String p1, final Bundle p2) throws RemoteException;
}
