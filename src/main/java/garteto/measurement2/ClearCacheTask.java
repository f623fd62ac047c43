/*
 * Deferred job that clears the owner sink's cache for a captured timestamp, then swaps in a new
 * empty holder.
 */
package garteto.measurement2;

import java.util.concurrent.atomic.AtomicReference;

public final class ClearCacheTask implements Runnable {
    public final EventSink owner;
    public final long timestamp;

    public ClearCacheTask(EventSink sink, long ts) {
        this.owner = sink;
        this.timestamp = ts;
    }

    @Override
    public final void run() {
        this.owner.clearCache(this.timestamp, true);
        // Runs after clearCache, so the empty holder replaces whatever clearCache left in the
        // store.
        this.owner.cache.getStore().set(new AtomicReference<>());
    }
}
