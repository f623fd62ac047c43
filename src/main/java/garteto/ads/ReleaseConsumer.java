package garteto.ads;

import garteto.advertisingid.ParcelHelper;

/**
 * ensureBackground runs before release. The argument must be both a CacheListener and a
 * Releasable.
 */
public final class ReleaseConsumer implements Consumer4 {

    @Override
    public final void accept(Object obj) {
        CacheListener listener = (CacheListener)obj;
        ParcelHelper.ensureBackground();
        ((Releasable)listener).release();
    }
}
