/*
 * Receiver-side binder stub for rewarded ad callbacks under the given descriptor.
 * dispatchTransaction decodes each transaction code, 1 through 6, and calls the matching abstract
 * PlayerCallback method.
 */
package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RewardedAdCallbackStub extends BinderStub implements PlayerCallback {

    public RewardedAdCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    public final boolean dispatchTransaction(int transaction, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (transaction) {
            case 1:
                onStart();
                break;
            case 2:
                onPause();
                break;
            // Code 3 carries an optional binder. Null is passed through as null.
            case 3: {
                IBinder binder = data.readStrongBinder();
                AdServiceInterface rewardItem;
                if (binder == null) {
                    rewardItem = null;
                } else {
                    // Use the local implementation when in-process, otherwise wrap the remote binder
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    rewardItem = localInterface instanceof AdServiceInterface ? (AdServiceInterface) localInterface : new RewardItemProxy(binder);
                }
                onError(rewardItem);
                break;
            }
            case 4:
                onProgress(data.readInt());
                break;
            case 5:
                // Code 5 reads an AdResponseParcel with its CREATOR.
                onEvent(ParcelUtil.readParcelable(data, AdResponseParcel.CREATOR));
                break;
            case 6:
                onStop();
                break;
            default:
                // Unknown codes return false without writing a reply, leaving them unhandled.
                return false;
        }
        // Every handled code gets a no-exception reply before returning true.
        reply.writeNoException();
        return true;
    }
}
