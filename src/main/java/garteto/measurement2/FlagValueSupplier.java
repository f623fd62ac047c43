package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class FlagValueSupplier implements FlagProvider {
    public static final FlagProvider instance = new FlagValueSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure Flags is initialized.
        FlagValue<Long> defaultTimeout = Flags.advertisingExpiry;
        // Reads the current AppConfig flag value on every call. Nothing is cached here.
        return AppConfig.INSTANCE.get().flagValue();
    }
}
