/*
 * Client-side binder proxy for a rewarded video ad creator. getBinder writes two parcelable
 * arguments and a fixed int into a request parcel, sends it as transaction 1, and returns the
 * strong binder read from the reply.
 */
package garteto.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import garteto.wrapper.ObjectWrapper;

public final class RewardedVideoAdCreatorProxy extends RemoteProxy implements IRewardedVideoAdCreator {
    public RewardedVideoAdCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdCreator");
    }

    @Override
    public final IBinder getBinder(ObjectWrapper objectWrapper, PackageCheckService packageCheckService, int version) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeParcelable(newRequestParcel, objectWrapper);
        ParcelUtil.writeParcelable(newRequestParcel, packageCheckService);
        // The int is written after the two parcelables. The write order must match the order in
        // which the remote side reads.
        newRequestParcel.writeInt(204890000);
        Parcel transactForReply = transactForReply(1, newRequestParcel);
        IBinder binder = transactForReply.readStrongBinder();
        // The reply is recycled only after the binder has been read, because a recycled parcel
        // must not be read again.
        transactForReply.recycle();
        return binder;
    }
}
