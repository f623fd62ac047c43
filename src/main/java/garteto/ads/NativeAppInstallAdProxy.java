/*
 * Client-side Binder proxy for a remote native app install ad. Each method fills a request parcel,
 * adding a Bundle where one is given, and sends it under a fixed transaction code that must match
 * the remote side. Methods with results read exactly one value from the reply, then recycle it.
 * recordImpression, destroy and notifyEvent go one-way and return without a reply. Binders
 * returned for the icon and image are first checked for an in-process implementation and are
 * otherwise wrapped in a proxy.
 */
package garteto.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import garteto.util.StringUtils;
import garteto.wrapper.WrappedObject;

public final class NativeAppInstallAdProxy extends RemoteProxy implements AdViewRemote {
   public NativeAppInstallAdProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
   }

   @Override
   public final boolean handleRequest(Bundle bundle) throws RemoteException {
      Parcel request = this.newRequestParcel();
      ParcelUtil.writeBundle(request, bundle);
      Parcel reply = this.transactForReply(15, request);
      // The reply carries a single int, and any non-zero value means true.
      boolean result = reply.readInt() != 0;
      reply.recycle();
      return result;
   }

   @Override
   public final WrappedObject getAdView() throws RemoteException {
      return StringUtils.readObjectWrapper(this.transactForReply(18, this.newRequestParcel()));
   }

   @Override
   public final String getMediationClassName() throws RemoteException {
      Parcel reply = this.transactForReply(9, this.newRequestParcel());
      String result = reply.readString();
      reply.recycle();
      return result;
   }

   @Override
   public final String getAdUnitId() throws RemoteException {
      Parcel reply = this.transactForReply(7, this.newRequestParcel());
      String result = reply.readString();
      reply.recycle();
      return result;
   }

   @Override
   public final NativeAdImagesInterface getIcon() throws RemoteException {
      Parcel reply = this.transactForReply(17, this.newRequestParcel());
      // A null binder yields null. queryLocalInterface returns a non-null object only when the
      // binder lives in this process and implements the named interface, which lets the call skip
      // the proxy wrapper.
      IBinder binder = reply.readStrongBinder();
      NativeAdImagesInterface result;
      if(binder == null) {
         result = null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
         if(local instanceof NativeAdImagesInterface) {
            result = (NativeAdImagesInterface)local;
         } else {
            result = new AttributionInfoProxy(binder);
         }
      }

      reply.recycle();
      return result;
   }

   @Override
   public final Bundle getExtras() throws RemoteException {
      Parcel reply = this.transactForReply(11, this.newRequestParcel());
      Bundle result = ParcelUtil.readParcelable(reply, Bundle.CREATOR);
      reply.recycle();
      return result;
   }

   @Override
   public final String getHeadline() throws RemoteException {
      Parcel reply = this.transactForReply(19, this.newRequestParcel());
      String result = reply.readString();
      reply.recycle();
      return result;
   }

   @Override
   public final String getBody() throws RemoteException {
      Parcel reply = this.transactForReply(3, this.newRequestParcel());
      String result = reply.readString();
      reply.recycle();
      return result;
   }

   @Override
   public final void recordImpression(Bundle bundle) throws RemoteException {
      Parcel request = this.newRequestParcel();
      ParcelUtil.writeBundle(request, bundle);
      this.transactOneway(14, request);
   }

   @Override
   public final WrappedObject getMediaView() throws RemoteException {
      return StringUtils.readObjectWrapper(this.transactForReply(2, this.newRequestParcel()));
   }

   @Override
   public final VideoController getVideoController() throws RemoteException {
      Parcel reply = this.transactForReply(13, this.newRequestParcel());
      // asInterface turns the raw binder into a VideoController.
      VideoController result = VideoControllerStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   @Override
   public final RemoteVideoInfo getImage() throws RemoteException {
      Parcel reply = this.transactForReply(6, this.newRequestParcel());
      IBinder binder = reply.readStrongBinder();
      RemoteVideoInfo result;
      if(binder == null) {
         result = null;
      } else {
         // Same local-or-proxy choice as the icon, but checked against the image interface name.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
         if(local instanceof RemoteVideoInfo) {
            result = (RemoteVideoInfo)local;
         } else {
            result = new NativeAdImageProxy(binder);
         }
      }

      reply.recycle();
      return result;
   }

   @Override
   public final String getPrice() throws RemoteException {
      Parcel reply = this.transactForReply(10, this.newRequestParcel());
      String result = reply.readString();
      reply.recycle();
      return result;
   }

   @Override
   public final List getImages() throws RemoteException {
      Parcel reply = this.transactForReply(4, this.newRequestParcel());
      // The list elements are unmarshalled with ParcelUtil's class loader, so every element type
      // must be loadable through it.
      ArrayList result = reply.readArrayList(ParcelUtil.classLoader);
      reply.recycle();
      return result;
   }

   @Override
   public final String getStore() throws RemoteException {
      Parcel reply = this.transactForReply(5, this.newRequestParcel());
      String result = reply.readString();
      reply.recycle();
      return result;
   }

   @Override
   public final double getStarRating() throws RemoteException {
      Parcel reply = this.transactForReply(8, this.newRequestParcel());
      double result = reply.readDouble();
      reply.recycle();
      return result;
   }

   @Override
   public final void destroy() throws RemoteException {
      // One-way: the method returns as soon as the call is sent, before the remote side has
      // finished destroying.
      this.transactOneway(12, this.newRequestParcel());
   }

   @Override
   public final void notifyEvent(Bundle bundle) throws RemoteException {
      Parcel request = this.newRequestParcel();
      ParcelUtil.writeBundle(request, bundle);
      this.transactOneway(16, request);
   }
}
