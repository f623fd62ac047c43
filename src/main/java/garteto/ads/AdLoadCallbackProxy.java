package garteto.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdLoadCallbackProxy
  extends RemoteProxy
  implements IAdLoadCallback
{
  public AdLoadCallbackProxy(IBinder paramIBinder)
  {
    super(paramIBinder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
  }
  
  @Override
  public final void onResponse(AdResponseParcel paramAdResponseParcel)
    throws RemoteException
  {
    Parcel localParcel = newRequestParcel();
    ParcelUtil.writeParcelable(localParcel, paramAdResponseParcel);
    // Codes must match the receiving side: 2 delivers the failure's error parcel, 1 the loaded call.
    // One-way calls return without waiting for a reply.
    transactOneway(2, localParcel);
  }
  
  @Override
  public final void onComplete()
    throws RemoteException
  {
    transactOneway(1, newRequestParcel());
  }
}
