package garteto.ads;

/**
 * Immutable pair of a DelegateHolder and the request info it goes with.
 */
public final class AdRequestPair {

    public final DelegateHolder adConfig;

    public final AdRequestInfo adRequestInfo;

    public AdRequestPair(DelegateHolder builderHolder, AdRequestInfo request) {
        adConfig = builderHolder;
        adRequestInfo = request;
    }
}
