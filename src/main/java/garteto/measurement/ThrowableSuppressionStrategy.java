/*
 * Records suppressed throwables outside the Throwable itself, in a SuppressionCache keyed by
 * ThrowableRef. Each suppress call first drains the reference queue, removing the map entries for
 * enqueued references. It then appends the suppressed throwable to the list kept for its primary.
 */
package garteto.measurement;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;

public final class ThrowableSuppressionStrategy extends Suppressor {
    public final SuppressionCache suppressionCache = new SuppressionCache();

    @Override
    public final void suppress(Throwable th, Throwable th2) {
        if (th2 == th) {
            throw new IllegalArgumentException("Self suppression is not allowed.", th2);
        }
        SuppressionCache suppressionCache = this.suppressionCache;
        ReferenceQueue<Throwable> referenceQueue = suppressionCache.referenceQueue;
        while (true) {
            // Drop entries whose throwables have been collected
            Reference<? extends Throwable> referencePoll = referenceQueue.poll();
            if (referencePoll != null) {
                suppressionCache.suppressedExceptions.remove(referencePoll);
                referenceQueue = suppressionCache.referenceQueue;
            } else {
                // The lookup key is built without a queue; only a key that is actually stored gets
                // registered with referenceQueue.
                List<Throwable> list = suppressionCache.suppressedExceptions.get(new ThrowableRef(th, null));
                if (list == null) {
                    Vector vector = new Vector(2);
                    // putIfAbsent settles races: if another thread stored a list first, that list
                    // is used and this new Vector is dropped.
                    List<Throwable> listPutIfAbsent = suppressionCache.suppressedExceptions.putIfAbsent(new ThrowableRef(th, suppressionCache.referenceQueue), vector);
                    list = listPutIfAbsent != null ? listPutIfAbsent : vector;
                }
                list.add(th2);
                return;
            }
        }
    }
}
