package garteto.measurement2;

import garteto.measurement.ProviderSupplier;

public final class ConfigSupplierC implements FlagValueSupplier
{
    public static final FlagValueSupplier INSTANCE;
    
    static {
        INSTANCE = new ConfigSupplierC();
    }
    
    @Override
    public final Object get() {
        // Reads the limit from ProviderSupplier on every call, so the flag stays current.
        final Flag<Long> longFlag = Flags.LONG_FLAG;
        return ProviderSupplier.INSTANCE.get().getLimit();
    }
}
