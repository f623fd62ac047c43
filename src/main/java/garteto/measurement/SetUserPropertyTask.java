/*
 * Task that sets one user property through the holder's ActivityListener when GuardedTask runs it.
 * It passes the scope, the name, the value wrapped in a ContextRef and the realtime option.
 */
package garteto.measurement;

import android.os.RemoteException;
import garteto.common.Checks;
import garteto.wrapper.ContextRef;

public final class SetUserPropertyTask
  extends GuardedTask
{
  public final ServiceHolder context;
  public final String name;
  public final boolean realtime;
  public final String scope;
  public final Object value;
  
  public SetUserPropertyTask(ServiceHolder paramServiceHolder, String paramString1, String paramString2, Object paramObject, boolean paramBoolean)
  {
    super(paramServiceHolder, true);
    context = paramServiceHolder;
    scope = paramString1;
    name = paramString2;
    value = paramObject;
    realtime = paramBoolean;
  }
  
  @Override
  public final void execute()
    throws RemoteException
  {
    ActivityListener localActivityListener = context.service;
    Checks.checkNotNull(localActivityListener);
    // The inherited startTime field supplies the timestamp. Unlike LogEventTask, there is no
    // override for it.
    localActivityListener.setUserProperty(scope, name, new ContextRef<>(value), realtime, startTime);
  }
}
