/*
 * Receives binder transactions for a rewarded-ad load callback and turns each transaction code
 * into a call on an abstract callback method.
 */
package garteto.ads;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class RewardedAdLoadCallbackStub extends BinderStub implements AdRemoteCallback {
    public RewardedAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 means loaded, 2 means an error with an int code, and 3 means an event with a
        // parcelled response. Any other code returns false and leaves the transaction unhandled.
        switch (code) {
            case 1:
                onAdLoaded();
                break;
            case 2:
                onAdError(data.readInt());
                break;
            case 3:
                onAdEvent(ParcelUtil.readParcelable(data, AdResponseParcel.CREATOR));
                break;
            default:
                return false;
        }
        // The no-exception marker is written only after the callback returns normally.
        reply.writeNoException();
        return true;
    }
}
