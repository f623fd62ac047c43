package garteto.measurement2;

import garteto.measurement.ConfigSupplier2;

/**
 * Calls initialize on the ConfigSupplier2 flags each time get is called.
 */
public final class ValueFlagSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE = new ValueFlagSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> loader = Flags.advertisingExpiry;
        return ConfigSupplier2.initialize();
    }
}
