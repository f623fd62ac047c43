/*
 * Shared supplier of one FileLockStateFlag, wrapped by Preconditions.memoize. get returns it typed
 * as Object after a cast to BooleanSetting, so callers must cast it back.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class MemoizedSupplier implements ValueSupplier {
    public static final MemoizedSupplier INSTANCE = new MemoizedSupplier();
    public final ValueSupplier<BooleanSetting> supplier;

    public MemoizedSupplier() {
        this.supplier = Preconditions.memoize(new ConstantSupplier<>(new FileLockStateFlag()));
    }

    @Override
    public final Object get() {
        return (BooleanSetting) this.supplier.get();
    }
}
