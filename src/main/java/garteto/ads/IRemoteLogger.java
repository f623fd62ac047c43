package garteto.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * ISignalCallback: the signals generated for a request, or why there are none. Each call can fail
 * with RemoteException.
 */
public interface IRemoteLogger extends IInterface
{
    void onSignalFailed(final String p0) throws RemoteException;
    
    void onSignalGenerated(final String p0, final String p1) throws RemoteException;
    
    void onSignalGeneratedWithExtras(final String p0, final String p1, final Bundle p2) throws RemoteException;
}
