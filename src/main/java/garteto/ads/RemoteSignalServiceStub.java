package garteto.ads;

import android.os.IBinder;

/**
 * Turns the offline utilities creator's binder (IOfflineUtilsCreator) from Play services' ads
 * module into its interface. The SDK's files hold no cross-process proxy for it, so only an
 * in-process creator is found.
 */
public final class RemoteSignalServiceStub {
    public static RemoteSignalService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return (RemoteSignalService) binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
    }
}
