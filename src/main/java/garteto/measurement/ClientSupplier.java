package garteto.measurement;

import garteto.common.SharedUtils;

public final class ClientSupplier
implements ValueSupplier {
    public static final ClientSupplier INSTANCE = new ClientSupplier();
    public final ValueSupplier<BooleanSource> supplier;

    public ClientSupplier() {
        SyntheticDataFlag flag = new SyntheticDataFlag();
        ConstantSupplier constantSupplier = new ConstantSupplier<>(flag);
        this.supplier = SharedUtils.memoize(constantSupplier);
    }

    @Override
    public final Object get() {
        return (BooleanSource)this.supplier.get();
    }
}
