/*
 * Client-side binder proxy for a remote overlay creator. Each call packs its arguments into a
 * request parcel and sends a numbered transaction through the base proxy.
 */
package garteto.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

public final class AdOverlayCreatorProxy extends RemoteProxy implements AdOverlayCreator {
    public AdOverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }

    @Override
    public final IBinder getBinderFor(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeBinder(newRequestParcel, objectWrapper);
        Parcel transactForReply = transactForReply(1, newRequestParcel);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        transactForReply.recycle();
        return readStrongBinder;
    }
}
