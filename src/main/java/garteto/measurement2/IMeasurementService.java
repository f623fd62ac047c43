/*
 * Remote interface of a measurement service. It logs events and screen views, sets and reads user
 * properties and conditional properties, resets data, ends sessions and returns the app instance
 * ID. Any method can throw RemoteException because calls go through IInterface and may cross
 * processes. MeasurementServiceStub maps transaction codes onto these methods.
 */
package garteto.measurement2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void clearConditionalUserProperty(EventParcel param) throws RemoteException;

    void endSession(ConditionalProperty param) throws RemoteException;

    /**
     * The returned bytes are written back to the caller unchanged with writeByteArray.
     */
    byte[] getEventBytes(CallOrigin param, String spec) throws RemoteException;

    List<EventParcel> getConditionalUserProperties(String originApp, String originName, String originParams) throws RemoteException;

    List<EventParcel> getConditionalUserPropertiesForApp(String originApp, String originName, ConditionalProperty property) throws RemoteException;

    /**
     * The stub reads includeVirtualEvents with ParcelUtils.readBoolean, before the property
     * parcelable.
     */
    List<UserProperty> getUserProperties(String originApp, String originName, boolean includeVirtualEvents, ConditionalProperty property) throws RemoteException;

    List<UserProperty> getUserPropertiesFiltered(String originName, String originNameSpec, String params, boolean includeVirtualEvents) throws RemoteException;

    void logEvent(CallOrigin param, ConditionalProperty property) throws RemoteException;

    void logEventWithOrigin(CallOrigin param, String origin, String event) throws RemoteException;

    void resetAnalyticsData(ConditionalProperty property) throws RemoteException;

    void resetAppData(ConditionalProperty property) throws RemoteException;

    void setConditionalUserProperty(EventParcel param, ConditionalProperty property) throws RemoteException;

    void setUserProperty(UserProperty param, ConditionalProperty property) throws RemoteException;

    void trackScreenView(Bundle params, ConditionalProperty property) throws RemoteException;

    void onAppStart(ConditionalProperty metadata) throws RemoteException;

    void recordTimedEvent(long timestamp, String name, String start, String end) throws RemoteException;

    /**
     * includeNames arrives as an int, and any nonzero value means true.
     */
    List<UserProperty> getUserPropertiesForApp(ConditionalProperty property, boolean includeNames) throws RemoteException;

    String getAppInstanceId(ConditionalProperty property) throws RemoteException;
}
