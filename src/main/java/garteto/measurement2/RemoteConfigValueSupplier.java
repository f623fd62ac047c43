package garteto.measurement2;

import garteto.measurement.RemoteConfig;

/**
 * Stateless singleton provider; each get reads the current remote config value again.
 */
public final class RemoteConfigValueSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE;

    public RemoteConfigValueSupplier() {
    }

    static {
        INSTANCE = new RemoteConfigValueSupplier();
    }

    @Override
    public final Object get() {
        FlagKey<Long> flag = Flags.BASE_FLAG;
        return RemoteConfig.INSTANCE.get().getValue();
    }
}
