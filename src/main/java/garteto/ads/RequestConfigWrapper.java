package garteto.ads;

/** Hands a load's request holder to the component builder; key is the ad already fetched for it, if any. */
public final class RequestConfigWrapper {
    public final PayloadHolder config;
    public final AdInfoParcel key;

    public RequestConfigWrapper(PayloadHolder config) {
        this.config = config;
        this.key = null;
    }
}
