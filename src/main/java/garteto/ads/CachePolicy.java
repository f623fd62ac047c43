package garteto.ads;

/** The ad formats a preload pool (CacheConfig) is kept for; parcels carry the ordinal. */
public enum CachePolicy {
    REWARDED,
    INTERSTITIAL,
    APP_OPEN
}
