package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface that delivers an Event. Every call can throw RemoteException.
 */
public interface EventCallback4 extends IInterface {
    void dispatchEvent(Event event) throws RemoteException;
}
