/*
 * Flag provider returning the AppConfig supplier's long value cast to an Integer, so values
 * outside int range wrap.
 */
package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class IntConfigSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE = new IntConfigSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return Integer.valueOf((int) AppConfig.supplier.get().getLong());
    }
}
