package garteto.common;

/**
 * Features the ads client asks of its services; cacheFeature is the one the cache service must
 * report for the client to use getAdResponse.
 */
public final class Features {
    public static final Feature cacheFeature = new Feature("ads_cache_service", 1, -1L);
    public static final Feature[] allFeatures = {cacheFeature};
}
