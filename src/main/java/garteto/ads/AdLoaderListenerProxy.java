package garteto.ads;

import android.os.IBinder;

/**
 * Calling side of a custom template ad loaded listener in another process.
 */
public final class AdLoaderListenerProxy extends RemoteProxy implements AdLoaderListener {
    public AdLoaderListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
    }
}
