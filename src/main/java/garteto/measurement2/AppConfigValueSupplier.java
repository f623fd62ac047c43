package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class AppConfigValueSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE;

    public AppConfigValueSupplier() {
    }

    static {
        INSTANCE = new AppConfigValueSupplier();
    }

    @Override
    public final Object get() {
        FlagKey<Long> flag = Flags.BASE_FLAG;
        return AppConfig.INSTANCE.get().getValue();
    }
}
