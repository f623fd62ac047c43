/*
 * Supplies Boolean.FALSE on every call and serves as ConnectionTracker's default tracking switch.
 */
package garteto.stats;

import garteto.supplier.ValueSupplier;

public final class FalseSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new FalseSupplier();

    @Override
    public final Object get() {
        ConnectionTracker.alwaysFalse();
        return Boolean.FALSE;
    }
}
