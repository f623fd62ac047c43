/*
 * Singleton FlagProvider that returns AppConfig's long value narrowed to an Integer; the int cast
 * keeps only the low 32 bits, so 4294967297 becomes 1.
 */
package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class AppLongSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE;

    public AppLongSupplier() {
    }

    static {
        INSTANCE = new AppLongSupplier();
    }

    @Override
    public final Object get() {
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return Integer.valueOf((int) AppConfig.INSTANCE.get().getLongValue());
    }
}
