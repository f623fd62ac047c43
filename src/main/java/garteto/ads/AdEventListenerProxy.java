package garteto.ads;

import android.os.IBinder;

/**
 * Calling side of a publisher ad view loaded listener in another process.
 */
public final class AdEventListenerProxy extends RemoteProxy implements EventRequest {
    public AdEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnPublisherAdViewLoadedListener");
    }
}
