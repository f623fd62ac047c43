/*
 * Remote interface that logs an event made of two strings, a bundle and a long, and reads an event
 * count. Both calls can throw RemoteException.
 */
package garteto.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public abstract interface RemoteEventListener
  extends IInterface
{
  public abstract int getEventCount()
    throws RemoteException;
  
  public abstract void logEvent(String paramString1, String paramString2, Bundle paramBundle, long paramLong)
    throws RemoteException;
}
