package garteto.measurement;

import garteto.common.SharedUtils;

public final class ClientSupplierC
implements ValueSupplier {
    public static final ClientSupplierC INSTANCE = new ClientSupplierC();
    public final ValueSupplier<MeasurementFlag> supplier;

    public ClientSupplierC() {
        NonNullOriginFlag flag = new NonNullOriginFlag();
        ConstantSupplier constantSupplier = new ConstantSupplier<>(flag);
        this.supplier = SharedUtils.memoize(constantSupplier);
    }

    @Override
    public final Object get() {
        return (MeasurementFlag)this.supplier.get();
    }
}
