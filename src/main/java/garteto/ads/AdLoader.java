package garteto.ads;

/**
 * Picks the loader (AdLoader4) for an ad type code and a value.
 */
public interface AdLoader<AdT> {
    AdLoader4<AdT> createAd(int code, String value);
}
