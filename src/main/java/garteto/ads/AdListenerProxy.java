package garteto.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdListenerProxy
  extends RemoteProxy
  implements RewardListener
{
  public AdListenerProxy(IBinder impl)
  {
    // The descriptor must match the receiving side, or every transaction is rejected there.
    super(impl, "com.google.android.gms.ads.internal.client.IAdListener");
  }
  
  @Override
  public final void onFailed(int errorCode)
    throws RemoteException
  {
    Parcel data = newRequestParcel();
    data.writeInt(errorCode);
    // Codes 1 to 8 are loaded, failed, opened, closed, impression, left app, clicked and app
    // event. The remote stub dispatches on these numbers, so they must not change.
    transactOneway(2, data);
  }
  
  @Override
  public final void sendAppEvent(AdResponseParcel authToken)
    throws RemoteException
  {
    Parcel data = newRequestParcel();
    ParcelUtil.write(data, authToken);
    transactOneway(8, data);
  }
  
  @Override
  public final void onClicked()
    throws RemoteException
  {
    transactOneway(7, newRequestParcel());
  }
  
  @Override
  public final void onOpened()
    throws RemoteException
  {
    transactOneway(3, newRequestParcel());
  }
  
  @Override
  public final void onClosed()
    throws RemoteException
  {
    transactOneway(4, newRequestParcel());
  }
  
  @Override
  public final void onLeftApp()
    throws RemoteException
  {
    transactOneway(6, newRequestParcel());
  }
  
  @Override
  public final void onImpression()
    throws RemoteException
  {
    transactOneway(5, newRequestParcel());
  }
  
  @Override
  public final void onLoaded()
    throws RemoteException
  {
    transactOneway(1, newRequestParcel());
  }
}
