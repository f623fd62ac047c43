package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import garteto.wrapper.WrappedObject;

/**
 * Every method crosses a binder, so each can throw RemoteException if the other process dies or
 * the transaction fails; callers must handle it rather than assume the call took effect.
 */
public abstract interface PreloadServiceInterface
  extends IInterface
{
  public abstract String getAdUnitId()
    throws RemoteException;
  
  public abstract List<SettingParcelable> getAssets()
    throws RemoteException;
  
  public abstract float getVolume()
    throws RemoteException;
  
  public abstract boolean isMuted()
    throws RemoteException;
  
  public abstract void load(String paramString, WrappedObject paramWrappedObject)
    throws RemoteException;
  
  public abstract void play()
    throws RemoteException;
  
  public abstract void registerView(WrappedObject paramWrappedObject, String paramString)
    throws RemoteException;
  
  public abstract void release()
    throws RemoteException;
  
  public abstract void setCallback(PackageCheckService paramPackageCheckService)
    throws RemoteException;
  
  public abstract void setCustomData(String paramString)
    throws RemoteException;
  
  public abstract void setEventListener(ParcelableFlag paramParcelableFlag)
    throws RemoteException;
  
  public abstract void setLanguage(String paramString)
    throws RemoteException;
  
  public abstract void setListener(IRemoteListener paramIRemoteListener)
    throws RemoteException;
  
  public abstract void setMuted(boolean paramBoolean)
    throws RemoteException;
  
  public abstract void setVolume(float paramFloat)
    throws RemoteException;
}
