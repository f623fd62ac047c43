package garteto.ads;

/**
 * The loader half of a format's preload pair (AdLoaderCache's CacheLoader, beside its CacheStore).
 */
public interface AdLoaderSupplier<AdT> {
}
