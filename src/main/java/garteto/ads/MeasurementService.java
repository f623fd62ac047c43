package garteto.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import garteto.wrapper.ObjectWrapper;

/**
 * Binder interface. Every call may throw RemoteException when the remote process dies or the call
 * cannot be delivered, so each caller has to handle it.
 */
public interface MeasurementService extends IInterface {
    void setWrappedValues(ObjectWrapper wrapper, String first, String second) throws RemoteException;

    Map getValueMap(String first, String second, boolean flag) throws RemoteException;

    List getValueList(String first, String second) throws RemoteException;

    long getLongValue() throws RemoteException;

    void beginByName(String name) throws RemoteException;

    String getIdentifier() throws RemoteException;

    void applyBundle(Bundle bundle) throws RemoteException;

    String getOrigin() throws RemoteException;

    String getDisplayName() throws RemoteException;

    void putBundle(Bundle bundle) throws RemoteException;

    String getClassName() throws RemoteException;

    String getTag() throws RemoteException;

    void clearConditionalUserProperty(String first, String second, Bundle bundle) throws RemoteException;

    void sendWithBundle(String first, String second, Bundle bundle) throws RemoteException;

    int countFor(String name) throws RemoteException;

    Bundle exchangeBundle(Bundle bundle) throws RemoteException;

    void storeBundle(Bundle bundle) throws RemoteException;

    void setNamedWrapped(String first, String second, ObjectWrapper wrapper) throws RemoteException;

    void endByName(String name) throws RemoteException;
}
