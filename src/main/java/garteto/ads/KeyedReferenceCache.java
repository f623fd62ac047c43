/*
 * Thread-safe map from string keys to AtomicReference holders, created on first request so that
 * every caller asking for a key shares one holder.
 */
package garteto.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyedReferenceCache<T> {
    public final Map<String, AtomicReference<T>> references = new HashMap<>();

    public final AtomicReference<T> getOrCreateReference(String key) {
        // The check and the insert run under one lock, so two first calls for the same key cannot
        // create two references.
        synchronized (this) {
            if (!this.references.containsKey(key)) {
                this.references.put(key, new AtomicReference<>());
            }
            return this.references.get(key);
        }
    }
}
