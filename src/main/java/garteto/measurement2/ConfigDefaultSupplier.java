/*
 * Flag provider that returns the app configuration's default as a boxed Long; DEFAULT is one
 * shared instance.
 */
package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class ConfigDefaultSupplier implements FlagProvider {
    public static final FlagProvider DEFAULT = new ConfigDefaultSupplier();

    @Override
    public final Object get() {
        // Touches the flag definitions before reading the value.
        FlagValue<Long> flag = Flags.advertisingExpiry;
        // The value is boxed because get returns Object, so callers must cast it to Long.
        return Long.valueOf(AppConfig.INSTANCE.get().getDefault());
    }
}
