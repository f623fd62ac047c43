package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;

import garteto.remote.RemoteObjectCreator;

public final class RewardedVideoCreatorStub extends RemoteObjectCreator {
    public RewardedVideoCreatorStub() {
        super("com.google.android.gms.ads.reward.RewardedVideoAdCreatorImpl");
    }

    /**
     * Returns null for a null binder. If the in-process interface is a IRewardedVideoAdCreator it is used
     * directly, otherwise the binder is wrapped in a new proxy.
     */
    @Override
    public final Object createInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdCreator");
        if (queryLocalInterface instanceof IRewardedVideoAdCreator) {
            return (IRewardedVideoAdCreator) queryLocalInterface;
        }
        return new RewardedVideoAdCreatorProxy(binder);
    }
}
