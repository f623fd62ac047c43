package garteto.ads;

import android.os.IBinder;

/** Client side of IMediationResponseMetadata (no calls are made through it). */
public final class MetadataProxy extends RemoteProxy implements RemoteServiceInterface {
    public MetadataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
    }
}
