/*
 * Exposes the measurement service across a binder by forwarding each incoming call to the
 * MeasurementService held in a MeasurementHolder. Setters and exposure calls wrap their arguments
 * in a task, queue it on the service's executor and return at once. The string getters that go
 * through the executor hand the task a fresh ScreenListener and then block the binder thread in
 * awaitResult until the task delivers a value or the wait limit runs out. The remaining getters,
 * and logEvent, call the service directly on the binder thread, so they are not ordered behind
 * tasks still waiting in the executor.
 */
package garteto.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import garteto.analytics.MeasurementHolder;
import garteto.wrapper.ContextRef;
import garteto.wrapper.ObjectWrapper;
import garteto.measurement.BeginExposureTask;
import garteto.measurement.ClearUserPropertyTask;
import garteto.measurement.EndExposureTask;
import garteto.measurement.GetAppIdTask;
import garteto.measurement.GetAppInstanceIdTask;
import garteto.measurement.GetScreenClassTask;
import garteto.ads.MeasurementService;
import garteto.measurement.ScreenListener;
import garteto.measurement.ScreenNameTask;
import garteto.measurement.SetConditionalPropertyTask;
import garteto.measurement.SetConsentTask;
import garteto.measurement.SetCurrentScreenTask;

public final class AppMeasurementBinder
  extends AppMeasurementProxyStub
{
  /**
   * The measurementService field is read from this holder on every call, so each call reaches
   * whatever service the holder carries at that moment.
   */
  public final MeasurementHolder delegate;
  
  public AppMeasurementBinder(MeasurementHolder paramMeasurementHolder)
  {
    delegate = paramMeasurementHolder;
  }
  
  @Override
  public final void beginAdUnitExposure(String paramString)
    throws RemoteException
  {
    // The call returns before the task runs, so begin and end exposure calls only take effect in
    // the order the executor runs their tasks.
    MeasurementService localMeasurementService = delegate.measurementService;
    BeginExposureTask localBeginExposureTask = new BeginExposureTask(localMeasurementService, paramString);
    localMeasurementService.executor.execute(localBeginExposureTask);
  }
  
  @Override
  public final void clearConditionalUserProperty(String paramString1, String paramString2, Bundle paramBundle)
    throws RemoteException
  {
    MeasurementService localMeasurementService = delegate.measurementService;
    ClearUserPropertyTask localClearUserPropertyTask = new ClearUserPropertyTask(localMeasurementService, paramString1, paramString2, paramBundle);
    localMeasurementService.executor.execute(localClearUserPropertyTask);
  }
  
  @Override
  public final void endAdUnitExposure(String paramString)
    throws RemoteException
  {
    MeasurementService localMeasurementService = delegate.measurementService;
    EndExposureTask localEndExposureTask = new EndExposureTask(localMeasurementService, paramString);
    localMeasurementService.executor.execute(localEndExposureTask);
  }
  
  @Override
  public final long generateEventId()
    throws RemoteException
  {
    // Answered at once on the binder thread without going through the executor.
    return delegate.measurementService.nextEventId();
  }
  
  @Override
  public final String getAppId()
    throws RemoteException
  {
    MeasurementService localMeasurementService = delegate.measurementService;
    // The listener is the meeting point between threads: the queued task gets it to deliver the
    // value, while this thread waits on it with a limit of 500.
    ScreenListener localScreenListener = new ScreenListener();
    GetAppIdTask localGetAppIdTask = new GetAppIdTask(localMeasurementService, localScreenListener);
    localMeasurementService.executor.execute(localGetAppIdTask);
    return localScreenListener.awaitResult(500L);
  }
  
  @Override
  public final String getAppInstanceId()
    throws RemoteException
  {
    MeasurementService localMeasurementService = delegate.measurementService;
    ScreenListener localScreenListener = new ScreenListener();
    GetAppInstanceIdTask localGetAppInstanceIdTask = new GetAppInstanceIdTask(localMeasurementService, localScreenListener);
    localMeasurementService.executor.execute(localGetAppInstanceIdTask);
    // Same queue-and-wait pattern as getAppId, but the wait limit passed is 50 instead of 500.
    return localScreenListener.awaitResult(50L);
  }
  
  @Override
  public final List getConditionalUserProperties(String paramString1, String paramString2)
    throws RemoteException
  {
    return delegate.measurementService.queryConditionalUserProperties(paramString1, paramString2);
  }
  
  @Override
  public final String getCurrentScreenClass()
    throws RemoteException
  {
    MeasurementService localMeasurementService = delegate.measurementService;
    ScreenListener localScreenListener = new ScreenListener();
    GetScreenClassTask localGetScreenClassTask = new GetScreenClassTask(localMeasurementService, localScreenListener);
    localMeasurementService.executor.execute(localGetScreenClassTask);
    return localScreenListener.awaitResult(500L);
  }
  
  @Override
  public final String getCurrentScreenName()
    throws RemoteException
  {
    // Reads the field directly on the binder thread, so a screen change still queued by
    // registerScreenChangeListener is not yet visible here.
    return delegate.measurementService.currentScreenName;
  }
  
  @Override
  public final String getGmpAppId()
    throws RemoteException
  {
    MeasurementService localMeasurementService = delegate.measurementService;
    ScreenListener localScreenListener = new ScreenListener();
    // Answered by a ScreenNameTask with its own listener, waiting with the same limit of 500 as
    // getAppId.
    ScreenNameTask localScreenNameTask = new ScreenNameTask(localMeasurementService, localScreenListener);
    localMeasurementService.executor.execute(localScreenNameTask);
    return localScreenListener.awaitResult(500L);
  }
  
  @Override
  public final int getMaxUserProperties(String paramString)
    throws RemoteException
  {
    return delegate.measurementService.getMaxUserProperties(paramString);
  }
  
  @Override
  public final Map getUserProperties(String paramString1, String paramString2, boolean paramBoolean)
    throws RemoteException
  {
    return delegate.measurementService.queryUserProperties(paramString1, paramString2, paramBoolean);
  }
  
  @Override
  public final void logEvent(String paramString1, String paramString2, Bundle paramBundle)
    throws RemoteException
  {
    // The two true flags and the null last argument are the same for every event that arrives
    // through this binder.
    delegate.measurementService.logEventInternal(paramString1, paramString2, paramBundle, true, true, null);
  }
  
  @Override
  public final void registerScreenChangeListener(ObjectWrapper paramObjectWrapper, String paramString1, String paramString2)
    throws RemoteException
  {
    MeasurementHolder localMeasurementHolder = delegate;
    // A null wrapper becomes a null Activity; otherwise the unwrapped object is cast, so a wrapper
    // holding anything that is not an Activity throws ClassCastException here on the binder
    // thread.
    Activity localActivity = paramObjectWrapper != null ? (Activity)ContextRef.unwrap(paramObjectWrapper) : null;
    MeasurementService localMeasurementService = localMeasurementHolder.measurementService;
    SetCurrentScreenTask localSetCurrentScreenTask = new SetCurrentScreenTask(localMeasurementService, localActivity, paramString1, paramString2);
    localMeasurementService.executor.execute(localSetCurrentScreenTask);
  }
  
  @Override
  public final Bundle performAction(Bundle paramBundle)
    throws RemoteException
  {
    // Shares handleBundle with setDefaultEventParameters; true is passed here, and the Bundle it
    // returns goes back to the caller.
    return delegate.measurementService.handleBundle(paramBundle, true);
  }
  
  @Override
  public final void registerMeasurementListener(String paramString1, String paramString2, ObjectWrapper paramObjectWrapper)
    throws RemoteException
  {
    // The unwrapped object is passed on without a cast, and registration goes through the holder
    // itself rather than through its service's executor.
    delegate.registerMeasurementListener(paramString1, paramString2, paramObjectWrapper != null ? ContextRef.unwrap(paramObjectWrapper) : null);
  }
  
  @Override
  public final void setConditionalUserProperty(Bundle paramBundle)
    throws RemoteException
  {
    MeasurementService localMeasurementService = delegate.measurementService;
    SetConditionalPropertyTask localSetConditionalPropertyTask = new SetConditionalPropertyTask(localMeasurementService, paramBundle);
    localMeasurementService.executor.execute(localSetConditionalPropertyTask);
  }
  
  @Override
  public final void setConsent(Bundle paramBundle)
    throws RemoteException
  {
    MeasurementService localMeasurementService = delegate.measurementService;
    SetConsentTask localSetConsentTask = new SetConsentTask(localMeasurementService, paramBundle);
    localMeasurementService.executor.execute(localSetConsentTask);
  }
  
  @Override
  public final void setDefaultEventParameters(Bundle paramBundle)
    throws RemoteException
  {
    // Same entry point as performAction, but with false, and the returned Bundle is dropped.
    delegate.measurementService.handleBundle(paramBundle, false);
  }
}
