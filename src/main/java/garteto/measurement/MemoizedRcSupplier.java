/*
 * Shared supplier of one PixieFlagsImpl, created in the constructor and wrapped by
 * Preconditions.memoize; get delegates to that wrapper.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class MemoizedRcSupplier implements ValueSupplier<PixieFlags> {
    public static final MemoizedRcSupplier INSTANCE = new MemoizedRcSupplier();
    public final ValueSupplier<PixieFlags> delegate;

    public MemoizedRcSupplier() {
        this.delegate = Preconditions.memoize(new ConstantSupplier<>(new PixieFlagsImpl()));
    }

    /**
     * Calls isEnabled on the shared flags, discards the result, and always returns true.
     */
    public static boolean ensureLoaded() {
        INSTANCE.get().isEnabled();
        return true;
    }

    @Override
    public final PixieFlags get() {
        return this.delegate.get();
    }
}
