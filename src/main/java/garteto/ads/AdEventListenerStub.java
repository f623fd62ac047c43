package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Receiving side of a publisher ad view loaded listener (the ad loader builder hands it on).
 */
public abstract class AdEventListenerStub extends BinderStub implements EventRequest {
    public AdEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPublisherAdViewLoadedListener");
    }

    public static EventRequest asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPublisherAdViewLoadedListener");
        return queryLocalInterface instanceof EventRequest ? (EventRequest) queryLocalInterface : new AdEventListenerProxy(binder);
    }
}
