package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class FlagValueSupplier implements FlagProvider {
    public static final FlagProvider instance = new FlagValueSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure Flags is initialized.
        Flag<Long> defaultTimeout = Flags.DEFAULT_TIMEOUT;
        // Reads the current AppConfig flag value on every call. Nothing is cached here.
        return AppConfig.INSTANCE.get().flagValue();
    }
}
