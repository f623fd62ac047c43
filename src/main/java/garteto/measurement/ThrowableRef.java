/*
 * Weak reference to a Throwable that is enqueued on the given queue and keeps the throwable's
 * identity hash, so it can still be hashed after the referent is cleared.
 */
package garteto.measurement;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableRef extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableRef(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        this.identityHash = System.identityHashCode(throwable);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (obj == null || obj.getClass() != ThrowableRef.class) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ThrowableRef throwableRef = (ThrowableRef) obj;
        // Once both referents are cleared, get() returns null on each, so equal stored hashes
        // alone make two distinct refs equal.
        if (this.identityHash == throwableRef.identityHash && get() == throwableRef.get()) {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
