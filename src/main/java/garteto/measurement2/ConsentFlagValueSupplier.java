/*
 * Singleton FlagProvider whose get returns the value held by ConsentFlagsHolder's instance, looked
 * up on each call; this class keeps no state of its own.
 */
package garteto.measurement2;

import garteto.measurement.ConsentFlagsHolder;

public final class ConsentFlagValueSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE;

    public ConsentFlagValueSupplier() {
    }

    static {
        INSTANCE = new ConsentFlagValueSupplier();
    }

    @Override
    public final Object get() {
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return ConsentFlagsHolder.INSTANCE.get().getValue();
    }
}
