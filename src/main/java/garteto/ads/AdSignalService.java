package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.WrappedObject;

public interface AdSignalService extends IInterface
{
    void reportSignal(final WrappedObject target) throws RemoteException;
    
    void updateSignal(final WrappedObject first, final WrappedObject second) throws RemoteException;
    
    WrappedObject requestSignal(final String key, final WrappedObject target, final String value1, final String value2, final String value3, final String value4, final String value5, final String value6, final String value7) throws RemoteException;
    
    WrappedObject fetchSignal(final String key, final WrappedObject target, final String value1, final String value2, final String value3, final String value4, final String value5, final String value6, final String value7) throws RemoteException;
    
    boolean isSignalReady(final WrappedObject target) throws RemoteException;
    
    void sendSignal(final WrappedObject target) throws RemoteException;
    
    void sendAdPair(final WrappedObject first, final WrappedObject second) throws RemoteException;
    
    String getSignalVersion() throws RemoteException;
    
    WrappedObject createSignal(final String key, final WrappedObject target, final String value1, final String value2, final String value3, final String value4) throws RemoteException;
}
