package garteto.measurement;

import garteto.util.Preconditions;

public final class MemoizedSupplier implements ValueSupplier {
    public static final MemoizedSupplier INSTANCE = new MemoizedSupplier();
    public final ValueSupplier<BooleanSetting> delegate;

    public MemoizedSupplier() {
        this.delegate = Preconditions.memoize(new ConstantSupplier<>(new FileLockStateFlag()));
    }

    @Override
    public final Object get() {
        return (BooleanSetting) this.delegate.get();
    }
}
