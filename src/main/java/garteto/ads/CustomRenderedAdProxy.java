/*
 * Client-side binder proxy for a custom-rendered ad: each method builds a request parcel, sends it
 * under a fixed transaction code and, for the two getters, reads one string from the reply.
 */
package garteto.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

public final class CustomRenderedAdProxy extends RemoteProxy implements CustomRenderedAd {
    public CustomRenderedAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
    }

    @Override
    public final void onPause() throws RemoteException {
        // Codes 4 and 5 are sent one-way, so pause and resume return without waiting for the
        // remote side to finish.
        transactOneway(4, newRequestParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactOneway(5, newRequestParcel());
    }

    @Override
    public final String getCustomTemplateId() throws RemoteException {
        Parcel brokerReply = transactForReply(2, newRequestParcel());
        String result = brokerReply.readString();
        // The reply is recycled only after its string has been read, because recycling hands the
        // parcel back for reuse.
        brokerReply.recycle();
        return result;
    }

    @Override
    public final String getMediaContent() throws RemoteException {
        Parcel brokerReply = transactForReply(1, newRequestParcel());
        String result = brokerReply.readString();
        brokerReply.recycle();
        return result;
    }

    @Override
    public final void setOnClickListener(ObjectWrapper onClickListener) throws RemoteException {
        Parcel requestParcel = newRequestParcel();
        // The wrapped click listener is written into the request and sent one-way under code 3, so
        // no reply is read.
        ParcelUtil.writeObject(requestParcel, onClickListener);
        transactOneway(3, requestParcel);
    }
}
