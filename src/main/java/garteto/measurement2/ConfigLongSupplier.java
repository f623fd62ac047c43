/*
 * Flag provider that returns the config supplier's current value as a boxed Long; DEFAULT is one
 * shared instance.
 */
package garteto.measurement2;

import garteto.measurement.ConfigSupplier;

public final class ConfigLongSupplier implements FlagProvider {
    public static final FlagProvider DEFAULT = new ConfigLongSupplier();

    @Override
    public final Object get() {
        // Touches the flag definitions before reading the value.
        FlagValue<Long> flag = Flags.advertisingExpiry;
        // The value is boxed because get returns Object, so callers must cast it to Long.
        return Long.valueOf(ConfigSupplier.INSTANCE.get().getValue());
    }
}
