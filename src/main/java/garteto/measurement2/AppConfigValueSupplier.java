/*
 * Singleton FlagProvider whose get returns the value fetched through AppConfig.INSTANCE on each
 * call; this class stores nothing itself.
 */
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
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return AppConfig.INSTANCE.get().getValue();
    }
}
