/*
 * Singleton FlagProvider whose get reaches through MemoizedSupplier's instance and its supplier
 * field to return the current value; this class keeps no state.
 */
package garteto.measurement2;

import garteto.measurement.MemoizedSupplier;

public final class MemoizedValueSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE;

    public MemoizedValueSupplier() {
    }

    static {
        INSTANCE = new MemoizedValueSupplier();
    }

    @Override
    public final Object get() {
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return MemoizedSupplier.INSTANCE.supplier.get().getValue();
    }
}
