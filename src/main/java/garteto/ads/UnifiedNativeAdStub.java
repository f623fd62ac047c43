package garteto.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import garteto.wrapper.ObjectWrapper;

public abstract class UnifiedNativeAdStub extends BinderStub implements UnifiedNativeAdInterface
{
    public UnifiedNativeAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
    }
    
    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        switch (code) {
            default: {
                return false;
            }
            case 32: {
                this.setOnPaidEventListener(OnPaidEventListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case 31: {
                final ResponseInfoInterface responseInfo = this.getResponseInfo();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, responseInfo);
                return true;
            }
            case 30: {
                final boolean customClickGestureEnabled = this.isCustomClickGestureEnabled();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, customClickGestureEnabled);
                return true;
            }
            case 29: {
                final VideoAdInterface videoAd = this.getVideoAd();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, videoAd);
                return true;
            }
            case 28: {
                this.reportCustomClickGesture();
                reply.writeNoException();
                return true;
            }
            case 27: {
                this.recordCustomClickGesture();
                reply.writeNoException();
                return true;
            }
            case 26: {
                this.setMuteThisAdListener(MuteThisAdListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case 25: {
                this.muteThisAd(MuteThisAdReasonStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case 24: {
                final boolean customMuteThisAdEnabled = this.isCustomMuteThisAdEnabled();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, customMuteThisAdEnabled);
                return true;
            }
            case 23: {
                final List muteThisAdReasons = this.getMuteThisAdReasons();
                reply.writeNoException();
                reply.writeList(muteThisAdReasons);
                return true;
            }
            case 22: {
                this.cancelUnconfirmedClick();
                reply.writeNoException();
                return true;
            }
            case 21: {
                final IBinder binder = data.readStrongBinder();
                final UnconfirmedClickListener listener;
                if (binder == null) {
                    listener = null;
                }
                else {
                    final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
                    listener = queryLocalInterface instanceof UnconfirmedClickListener ? (UnconfirmedClickListener)queryLocalInterface : new UnconfirmedClickListenerProxy(binder);
                }
                this.setUnconfirmedClickListener(listener);
                reply.writeNoException();
                return true;
            }
            case 20: {
                final Bundle extras = this.getExtras();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, extras);
                return true;
            }
            case 19: {
                final ObjectWrapper mediatedAdObject = this.getMediatedAdObject();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, mediatedAdObject);
                return true;
            }
            case 18: {
                final ObjectWrapper adChoicesContent = this.getAdChoicesContent();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, adChoicesContent);
                return true;
            }
            case 17: {
                this.reportTouchEvent(ParcelUtil.createParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 16: {
                final int impressionRecorded = this.recordImpression(ParcelUtil.createParcelable(data, Bundle.CREATOR)) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(impressionRecorded);
                return true;
            }
            case 15: {
                this.performClick(ParcelUtil.createParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 14: {
                final NativeAdImagesInterface nativeAdImages = this.getNativeAdImages();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, nativeAdImages);
                return true;
            }
            case 13: {
                this.destroy();
                reply.writeNoException();
                return true;
            }
            case 12: {
                final String mediationAdapterClassName = this.getMediationAdapterClassName();
                reply.writeNoException();
                reply.writeString(mediationAdapterClassName);
                return true;
            }
            case 11: {
                final VideoController videoController = this.getVideoController();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, videoController);
                return true;
            }
            case 10: {
                final String price = this.getPrice();
                reply.writeNoException();
                reply.writeString(price);
                return true;
            }
            case 9: {
                final String store = this.getStore();
                reply.writeNoException();
                reply.writeString(store);
                return true;
            }
            case 8: {
                final double starRating = this.getStarRating();
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;
            }
            case 7: {
                final String advertiser = this.getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;
            }
            case 6: {
                final String callToAction = this.getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            }
            case 5: {
                final RemoteVideoInfo remoteVideoInfo = this.getRemoteVideoInfo();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, remoteVideoInfo);
                return true;
            }
            case 4: {
                final String body = this.getBody();
                reply.writeNoException();
                reply.writeString(body);
                return true;
            }
            case 3: {
                final List images = this.getImages();
                reply.writeNoException();
                reply.writeList(images);
                return true;
            }
            case 2: {
                final String headline = this.getHeadline();
                reply.writeNoException();
                reply.writeString(headline);
                return true;
            }
        }
    }
}
