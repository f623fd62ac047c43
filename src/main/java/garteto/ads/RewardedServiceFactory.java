package garteto.ads;

import android.content.Context;

/**
 * Creates the rewarded video ad the SDK's init hands to ContextInitializer2. The full ad lives in
 * Play services' ads module, which this app does not have; the SDK's files hold no lightweight
 * rewarded video ad, so none is given and ContextInitializer2 takes its fallback.
 */
public final class RewardedServiceFactory {
    public final AdLoaderHolder holder;
    public final Context context;
    public final AdapterCreator adapterCreator;

    public RewardedServiceFactory(AdLoaderHolder holder, Context context, AdapterCreator adapterCreator) {
        this.holder = holder;
        this.context = context;
        this.adapterCreator = adapterCreator;
    }

    public final Object create(Context context, boolean forceLocal) {
        AdLoaderHolder.sendNoAdsFallback(context, "rewarded_video");
        return null;
    }
}
