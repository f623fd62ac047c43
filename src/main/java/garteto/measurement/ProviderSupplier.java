/*
 * Provides one shared BooleanCheck: the constructor wraps a ConstantSupplier of MeasurementFlags
 * with Preconditions.memoize, and get forwards to that wrapper.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class ProviderSupplier implements ValueSupplier<BooleanCheck> {
    public static final ProviderSupplier INSTANCE = new ProviderSupplier();
    public final ValueSupplier<BooleanCheck> delegate;

    public ProviderSupplier() {
        this.delegate = Preconditions.memoize(new ConstantSupplier(new MeasurementFlags()));
    }

    @Override
    public final BooleanCheck get() {
        return this.delegate.get();
    }
}
