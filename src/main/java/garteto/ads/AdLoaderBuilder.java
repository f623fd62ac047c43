package garteto.ads;

import android.content.Context;

/**
 * Builds the native ad loader builder (IAdLoaderBuilder) for an ad unit. The remote builder lives
 * in Play services' ads module; this app ships no such module and the device has none, so the
 * lightweight local builder is used: its loads end in the failure callback.
 */
public final class AdLoaderBuilder {
    public final AdLoaderHolder holder;
    public final Context context;
    public final String adUnitId;
    public final AdapterCreator adapterCreator;

    public AdLoaderBuilder(AdLoaderHolder holder, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.holder = holder;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public final Object build(Context context, boolean forceLocal) {
        AdLoaderHolder.sendNoAdsFallback(context, "native_ad");
        return new MobileAdsStub();
    }
}
