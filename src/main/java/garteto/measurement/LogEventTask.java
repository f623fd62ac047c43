/*
 * Task that logs one event through the holder's ActivityListener when GuardedTask runs it. The
 * name, scope, params and both boolean options are kept until execute passes them on unchanged.
 */
package garteto.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import garteto.common.Checks;

public final class LogEventTask
  extends GuardedTask
{
  public final ServiceHolder context;
  public final boolean isInternal;
  public final boolean isRealtime;
  public final String name;
  public final Bundle params;
  public final String scope;
  public final Long timestamp;
  
  public LogEventTask(ServiceHolder paramServiceHolder, Long paramLong, String paramString1, String paramString2, Bundle paramBundle, boolean paramBoolean1, boolean paramBoolean2)
  {
    super(paramServiceHolder, true);
    context = paramServiceHolder;
    timestamp = paramLong;
    name = paramString1;
    scope = paramString2;
    params = paramBundle;
    isInternal = paramBoolean1;
    isRealtime = paramBoolean2;
  }
  
  @Override
  public final void execute()
    throws RemoteException
  {
    // A null timestamp falls back to the inherited startTime field. A given timestamp is used as
    // passed.
    long l = timestamp == null ? startTime : timestamp.longValue();
    ActivityListener localActivityListener = context.service;
    Checks.checkNotNull(localActivityListener);
    localActivityListener.logEvent(name, scope, params, isInternal, isRealtime, l);
  }
}
