package garteto.ads;

import android.content.Context;

/**
 * Creates the Mobile Ads settings manager. The full manager lives in Play services' ads module,
 * which this app does not have, so the lightweight manager is used: its initialization completes
 * at once with no adapter statuses.
 */
public final class ServiceCreator {
    public final AdLoaderHolder holder;
    public final Context context;

    public ServiceCreator(AdLoaderHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    public final Object create(Context context, boolean forceLocal) {
        AdLoaderHolder.sendNoAdsFallback(context, "mobile_ads_settings");
        return new InitCallbackStub();
    }
}
