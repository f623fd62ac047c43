package garteto.ads;

import android.content.Context;
import android.view.ViewGroup;
import garteto.advertisingid.ParcelHelper;

/**
 * Holds the application context, container and video underlay of an ad view.
 */
public final class AdOverlayHolder {

    public final Context appContext;
    public final ViewGroup container;
    public final AdViewContract listener;
    public PlayerListener videoUnderlay;

    public AdOverlayHolder(Context context, ViewGroup parent, AdWebView ad) {
        if (context.getApplicationContext() != null) {
            this.appContext = context.getApplicationContext();
        } else {
            this.appContext = context;
        }
        this.container = parent;
        this.listener = ad;
        videoUnderlay = null;
    }

    /**
     * Returns the video underlay, or {@code null} if none is set. The caller of this method must be
     * on the UI thread.
     */
    public final PlayerListener getAdVideoUnderlay() {
        ParcelHelper.checkMainThread("getAdVideoUnderlay must be called from the UI thread.");
        return videoUnderlay;
    }
}
