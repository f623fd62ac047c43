/*
 * Flag provider that returns the value from the holder's delegate supplier as a boxed Long;
 * DEFAULT is one shared instance.
 */
package garteto.measurement2;

import garteto.measurement.SupplierHolder;

public final class ConfigValueSupplier implements FlagProvider {
    public static final FlagProvider DEFAULT = new ConfigValueSupplier();

    @Override
    public final Object get() {
        // Touches the flag definitions before reading the value.
        FlagValue<Long> flag = Flags.advertisingExpiry;
        // Two get calls: the first obtains the supplier from the delegate, and the second reads
        // the value from it.
        return Long.valueOf(SupplierHolder.INSTANCE.delegate.get().get());
    }
}
