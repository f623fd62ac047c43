package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Receiving side of a custom template ad loaded listener (the ad loader builder hands it on).
 */
public abstract class AdLoaderListenerStub extends BinderStub implements AdLoaderListener {
    public AdLoaderListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
    }

    public static AdLoaderListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
        return queryLocalInterface instanceof AdLoaderListener ? (AdLoaderListener) queryLocalInterface : new AdLoaderListenerProxy(binder);
    }
}
