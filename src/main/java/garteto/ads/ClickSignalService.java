package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.WrappedObject;

public interface ClickSignalService extends IInterface {
    void sendEventName(String name, WrappedObject wrapper) throws RemoteException;

    void setTrackingState(WrappedObject wrapper, int state) throws RemoteException;

    void notifyReady(WrappedObject wrapper) throws RemoteException;

    WrappedObject getSignalFor(String name) throws RemoteException;

    void destroy() throws RemoteException;

    void registerCallback(WrappedObject wrapper) throws RemoteException;

    void reportEvent(WrappedObject wrapper) throws RemoteException;

    void setCallback(VideoAdInterface videoAdInterface) throws RemoteException;

    void unregisterCallback(WrappedObject wrapper) throws RemoteException;
}
