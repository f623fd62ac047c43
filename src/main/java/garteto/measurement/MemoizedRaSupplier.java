/*
 * Shared supplier of one EuidFlagsImpl, created in the constructor inside a ConstantSupplier that
 * Preconditions.memoize wraps. get delegates to that wrapper, so INSTANCE always hands out the
 * same flags object.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class MemoizedRaSupplier implements ValueSupplier<EuidFlags> {
    public static final MemoizedRaSupplier INSTANCE = new MemoizedRaSupplier();
    public final ValueSupplier<EuidFlags> delegate;

    public MemoizedRaSupplier() {
        this.delegate = Preconditions.memoize(new ConstantSupplier<>(new EuidFlagsImpl()));
    }

    @Override
    public final EuidFlags get() {
        return this.delegate.get();
    }
}
