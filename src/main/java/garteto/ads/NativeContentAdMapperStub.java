/*
 * Binder stub for the native content ad mapper interface. dispatchTransaction maps each
 * transaction code to one abstract NativeAdApi method, reads any binder arguments from the request
 * parcel, and writes a no-exception marker followed by the result to the reply parcel. Codes 2 to
 * 16 and 19 to 22 are handled and return true; every other code, including 1, 17 and 18, returns
 * false.
 */
package garteto.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import garteto.wrapper.ObjectWrapper;

public abstract class NativeContentAdMapperStub
  extends BinderStub
  implements NativeAdApi
{
  public NativeContentAdMapperStub()
  {
    // The interface descriptor string is given to BinderStub.
    super("com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper");
  }
  
  @Override
  public final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    switch (paramInt1)
    {
    case 2:
      {
        String str = getHeadline();
        // The no-exception marker is always written before the result, so the reader on the other
        // side can check it first.
        paramParcel2.writeNoException();
        paramParcel2.writeString(str);
        break;
      }
    case 3:
      {
        List localList = getImages();
        paramParcel2.writeNoException();
        paramParcel2.writeList(localList);
        break;
      }
    case 4:
      {
        String str = getBody();
        paramParcel2.writeNoException();
        paramParcel2.writeString(str);
        break;
      }
    case 5:
      {
        RemoteVideoInfo localRemoteVideoInfo = getImage();
        paramParcel2.writeNoException();
        ParcelUtil.writeParcelable(paramParcel2, localRemoteVideoInfo);
        break;
      }
    case 6:
      {
        String str = getCallToAction();
        paramParcel2.writeNoException();
        paramParcel2.writeString(str);
        break;
      }
    case 7:
      {
        String str = getAdvertiser();
        paramParcel2.writeNoException();
        paramParcel2.writeString(str);
        break;
      }
    case 8:
      destroy();
      paramParcel2.writeNoException();
      break;
    case 9:
      // The binder read from the parcel is turned back into an ObjectWrapper before the call.
      bindView(ObjectWrapper.BinderHelper.fromBinder(paramParcel1.readStrongBinder()));
      paramParcel2.writeNoException();
      break;
    case 10:
      unbindView(ObjectWrapper.BinderHelper.fromBinder(paramParcel1.readStrongBinder()));
      paramParcel2.writeNoException();
      break;
    case 11:
      {
        boolean bool = hasVideo();
        paramParcel2.writeNoException();
        ParcelUtil.writeBoolean(paramParcel2, bool);
        break;
      }
    case 12:
      {
        boolean bool = isVideoEnabled();
        paramParcel2.writeNoException();
        ParcelUtil.writeBoolean(paramParcel2, bool);
        break;
      }
    case 13:
      {
        Bundle localBundle = getExtras();
        paramParcel2.writeNoException();
        ParcelUtil.writeBundle(paramParcel2, localBundle);
        break;
      }
    case 14:
      attachView(ObjectWrapper.BinderHelper.fromBinder(paramParcel1.readStrongBinder()));
      paramParcel2.writeNoException();
      break;
    case 15:
      {
        ObjectWrapper localObjectWrapper = getWrappedView();
        paramParcel2.writeNoException();
        ParcelUtil.writeParcelable(paramParcel2, localObjectWrapper);
        break;
      }
    case 16:
      {
        VideoController localVideoController = getVideoController();
        paramParcel2.writeNoException();
        ParcelUtil.writeParcelable(paramParcel2, localVideoController);
        break;
      }
    case 19:
      {
        NativeAdImagesInterface localNativeAdImagesInterface = getAttributionInfo();
        paramParcel2.writeNoException();
        ParcelUtil.writeParcelable(paramParcel2, localNativeAdImagesInterface);
        break;
      }
    case 20:
      {
        ObjectWrapper localObjectWrapper = getContextWrapper();
        paramParcel2.writeNoException();
        ParcelUtil.writeParcelable(paramParcel2, localObjectWrapper);
        break;
      }
    case 21:
      {
        ObjectWrapper localObjectWrapper = getMediaView();
        paramParcel2.writeNoException();
        ParcelUtil.writeParcelable(paramParcel2, localObjectWrapper);
        break;
      }
    case 22:
      // The three binders are read in order, and that order fixes which argument each one becomes,
      // so the sending side must write them in the same order.
      reportView(ObjectWrapper.BinderHelper.fromBinder(paramParcel1.readStrongBinder()), ObjectWrapper.BinderHelper.fromBinder(paramParcel1.readStrongBinder()), ObjectWrapper.BinderHelper.fromBinder(paramParcel1.readStrongBinder()));
      paramParcel2.writeNoException();
      break;
    default:
      // Unknown codes write nothing to the reply.
      return false;
    }
    return true;
  }
}
