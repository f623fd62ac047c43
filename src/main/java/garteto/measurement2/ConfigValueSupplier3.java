/*
 * Flag provider whose get returns the raw value of the object the AppConfig supplier currently
 * holds.
 */
package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class ConfigValueSupplier3 implements FlagProvider {
    public static final FlagProvider INSTANCE = new ConfigValueSupplier3();

    @Override
    public final Object get() {
        return getValue();
    }

    public final Object getValue() {
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return AppConfig.supplier.get().getRaw();
    }
}
