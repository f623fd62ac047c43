package garteto.ads;

/**
 * Listener for the ad request's cache steps: cache key and cache hit calls to the service, saves, loads and prefetch hits.
 */
public interface SessionCallbacks
{
    void onCacheKeyResult(final boolean succeeded);
    
    void onCacheHitNotified(final boolean succeeded);
    
    void onCacheLoadFailed();
    
    void onSavedToCache(final StorageConfig config);
    
    void onLoadedFromCache(final StorageConfig config);
    
    void onPrefetchIntercepted(final StorageConfig config);
}
