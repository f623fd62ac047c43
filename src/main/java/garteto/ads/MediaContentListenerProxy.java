/*
 * Binder proxy whose single call, notifyReady, sends transaction code 2 one-way with a fresh
 * request parcel and does not wait for a reply.
 */
package garteto.ads;

import android.os.IBinder;
import android.os.RemoteException;

public final class MediaContentListenerProxy extends RemoteProxy implements AdReadyCallback {
   public MediaContentListenerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
   }

   @Override
   public final void notifyReady() throws RemoteException {
      this.transactOneway(2, this.newRequestParcel());
   }
}
