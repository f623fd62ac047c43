/*
 * Binder interface with two remote calls taking a wrapped object: one reports whether scheduling
 * succeeded, the other enqueues.
 */
package garteto.webview;

import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

public interface WorkManagerUtil extends IInterface {
    void enqueueWork(ObjectWrapper objectWrapper) throws RemoteException;

    boolean scheduleWork(ObjectWrapper objectWrapper, String str, String str2) throws RemoteException;
}
