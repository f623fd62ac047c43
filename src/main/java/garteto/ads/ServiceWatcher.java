package garteto.ads;

/**
 * Registered with the journal when listenForConnection is on: connects the cache service while the
 * app is in the foreground and disconnects it in the background.
 */
public final class ServiceWatcher implements BooleanCallback {
    public final CacheServiceManager manager;

    public ServiceWatcher(CacheServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(boolean foreground) {
        if (foreground) {
            this.manager.connect();
        } else {
            CacheServiceManager.disconnect(this.manager);
        }
    }
}
