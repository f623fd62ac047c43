package garteto.ads;

/**
 * Holds three references; AdT ties the cached entry type of adLoader to AdPresenterBase.
 */
public final class AdLoadingBundle<AdT extends AdPresenterBase> {
    public final EquatableKey adConfig;
    public final AdInfoParcel adListener;
    public final CacheEntryHandle<AdT> adLoader;

    public AdLoadingBundle(EquatableKey adConfig, AdInfoParcel adListener, CacheEntryHandle<AdT> adLoader) {
        this.adConfig = adConfig;
        this.adListener = adListener;
        this.adLoader = adLoader;
    }
}
