/*
 * Binder stub that reads incoming transactions and forwards them to logEvent or getEventCount,
 * which subclasses provide.
 */
package garteto.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EventHandlerStub
  extends RemoteStub
  implements RemoteEventListener
{
  public EventHandlerStub()
  {
    super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
  }
  
  @Override
  public final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    // Code 1 reads two strings, a Bundle and a long, in that order, then calls logEvent. Code 2
    // returns the event count. Any other code returns false, reporting the transaction as
    // unhandled.
    switch (paramInt1)
    {
    default: 
      return false;
    case 1: 
      String str1 = paramParcel1.readString();
      String str2 = paramParcel1.readString();
      Bundle localBundle = ParcelUtils.readParcelable(paramParcel1, Bundle.CREATOR);
      long l = paramParcel1.readLong();
      logEvent(str1, str2, localBundle, l);
      paramParcel2.writeNoException();
      return true;
    case 2: 
      int i = getEventCount();
      // The no-exception header must come before the reply value, because the caller reads it
      // first.
      paramParcel2.writeNoException();
      paramParcel2.writeInt(i);
      return true;
    }
  }
}
