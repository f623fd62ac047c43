/*
 * Binder contract in which every method returns void: queries deliver their answers to the
 * ScreenListener receiver passed in, and activities and other objects cross as ObjectWrapper
 * rather than bare references. The lifecycle methods mirror
 * Application.ActivityLifecycleCallbacks, created through saveInstanceState, and each of them
 * carries a caller-supplied timestamp.
 */
package garteto.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

/**
 * The measurement service (IAppMeasurementDynamiteService) that ServiceHolder's tasks call: the
 * engine in garteto.measurement2, reached in-process through the dynamite loader.
 */
public interface ActivityListener extends IInterface {
    void initialize(ObjectWrapper<?> context, ConfigFlagValue params, long timestamp) throws RemoteException;

    void logEvent(String origin, String name, Bundle params, boolean isInternal, boolean isRealtime, long timestamp) throws RemoteException;

    void setUserProperty(String origin, String name, ObjectWrapper<?> value, boolean isRealtime, long timestamp) throws RemoteException;

    /**
     * This query and the next four hand their answer to receiver instead of returning it.
     */
    void getUserProperties(String origin, String prefix, boolean includeInternal, ScreenListener receiver) throws RemoteException;

    void getMaxUserProperties(String origin, ScreenListener receiver) throws RemoteException;

    void getGmpAppId(ScreenListener receiver) throws RemoteException;

    void getCurrentScreenName(ScreenListener receiver) throws RemoteException;

    void getConditionalUserProperties(String origin, String name, ScreenListener receiver) throws RemoteException;

    void setConditionalUserProperty(Bundle property, long timestamp) throws RemoteException;

    /**
     * Unlike setConditionalUserProperty, this call takes no timestamp.
     */
    void clearConditionalUserProperty(String name, String origin, Bundle params) throws RemoteException;

    void setCurrentScreen(ObjectWrapper<?> activity, String screenName, String screenClass, long timestamp) throws RemoteException;

    void beginAdUnitExposure(String adUnitId, long timestamp) throws RemoteException;

    void endAdUnitExposure(String adUnitId, long timestamp) throws RemoteException;

    /**
     * The activity always arrives wrapped, together with the time the caller supplied.
     */
    void onActivityCreated(ObjectWrapper<?> activity, Bundle savedInstanceState, long timestamp) throws RemoteException;

    void onActivityStarted(ObjectWrapper<?> activity, long timestamp) throws RemoteException;

    void onActivityResumed(ObjectWrapper<?> activity, long timestamp) throws RemoteException;

    void onActivityPaused(ObjectWrapper<?> activity, long timestamp) throws RemoteException;

    void onActivityStopped(ObjectWrapper<?> activity, long timestamp) throws RemoteException;

    void onActivityDestroyed(ObjectWrapper<?> activity, long timestamp) throws RemoteException;

    /**
     * The state to save reaches receiver, since the method itself returns nothing.
     */
    void onActivitySaveInstanceState(ObjectWrapper<?> activity, ScreenListener receiver, long timestamp) throws RemoteException;

    void logHealthData(int level, String message, ObjectWrapper<?> arg1, ObjectWrapper<?> arg2, ObjectWrapper<?> arg3) throws RemoteException;

    void registerOnMeasurementEventListener(RemoteEventListener listener) throws RemoteException;

    void setConsent(Bundle consent, long timestamp) throws RemoteException;

    /**
     * A generic action call: the request travels as a Bundle and the result reaches receiver.
     */
    void performAction(Bundle action, ScreenListener receiver, long timestamp) throws RemoteException;
}
