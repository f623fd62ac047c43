/*
 * Client-side binder proxy for the IWorkManagerUtil interface. Each method packs its arguments
 * into a request parcel and sends it with a fixed transaction code.
 */
package garteto.webview;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import garteto.ads.ParcelUtil;
import garteto.ads.RemoteProxy;
import garteto.wrapper.ObjectWrapper;

public final class WorkManagerUtilProxy extends RemoteProxy implements WorkManagerUtil {
    public WorkManagerUtilProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final void enqueueWork(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeWrapper(newRequestParcel, objectWrapper);
        // Code 2 is one-way, so the call returns without waiting for a reply.
        transactOneway(2, newRequestParcel);
    }

    @Override
    public final boolean scheduleWork(ObjectWrapper objectWrapper, String value, String extra) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeWrapper(newRequestParcel, objectWrapper);
        // The two strings follow the wrapper in this order, and the remote side must read them in
        // the same order.
        newRequestParcel.writeString(value);
        newRequestParcel.writeString(extra);
        Parcel transactForReply = transactForReply(1, newRequestParcel);
        // The reply holds one int, and any nonzero value means true. The reply parcel is recycled
        // after it is read.
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }
}
