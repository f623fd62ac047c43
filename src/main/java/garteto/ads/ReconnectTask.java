package garteto.ads;

/**
 * Drops the cache service client of its manager (CacheServiceManager.disconnect).
 */
public final class ReconnectTask implements Runnable {
    public final CacheServiceManager manager;

    public ReconnectTask(CacheServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        CacheServiceManager.disconnect(this.manager);
    }
}
