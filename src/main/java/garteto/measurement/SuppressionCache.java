/*
 * State for suppression tracking: a concurrent map from throwable references to their suppressed
 * throwables, plus a ReferenceQueue whose polled references are purged from the map.
 */
package garteto.measurement;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressionCache {
    public final ConcurrentHashMap<ThrowableRef, List<Throwable>> suppressedExceptions = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
}
