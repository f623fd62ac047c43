package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;

import garteto.remote.RemoteObjectCreator;

/**
 * Remote creator of the banner/interstitial/app-open ad managers (IAdManagerCreator).
 */
public final class AdManagerCreatorStub extends RemoteObjectCreator {
    public AdManagerCreatorStub() {
        super("com.google.android.gms.ads.AdManagerCreatorImpl");
    }

    @Override
    public final Object createInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
        if (queryLocalInterface instanceof AdLoaderCreator) {
            return (AdLoaderCreator) queryLocalInterface;
        }
        return new AdManagerCreatorProxy(iBinder);
    }
}
