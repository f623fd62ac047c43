/*
 * Map key that pairs an object compared by reference identity with an int index, so equal but
 * distinct objects give distinct keys.
 */
package garteto.measurement;

public final class IdentityKey {
    public final Object target;
    public final int index;

    public IdentityKey(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final boolean equals(Object thatObject) {
        if (!(thatObject instanceof IdentityKey)) {
            return false;
        }
        IdentityKey thatKey = (IdentityKey) thatObject;
        return this.target == thatKey.target && this.index == thatKey.index;
    }

    @Override
    public final int hashCode() {
        // Uses identityHashCode to match the == test in equals; any overflow from the
        // multiplication simply wraps.
        return (System.identityHashCode(this.target) * 65535) + this.index;
    }
}
