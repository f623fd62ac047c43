package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface Listener2 extends IInterface {
    void notifyDone() throws RemoteException;
}
