package garteto.ads;

import java.io.InputStream;

/**
 * The in-process ad request service: fetches the ad response stream for a request parcel.
 */
public interface ConfigValue {
    ListenableFuture<InputStream> fetch(AdInfoParcel request, int priority);
}
