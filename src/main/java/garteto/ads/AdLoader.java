package garteto.ads;

/**
 * Builds a typed result callback from a code and a value.
 */
public interface AdLoader<AdT> {
    ResultCallback<AdT> createAd(int code, String value);
}
