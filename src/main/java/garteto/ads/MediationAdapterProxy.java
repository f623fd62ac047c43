package garteto.ads;

import android.os.IBinder;

/**
 * Calling side of a mediation adapter (IMediationAdapter) in another process.
 */
public final class MediationAdapterProxy extends RemoteProxy implements MediationAdapter {
    public MediationAdapterProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }
}
