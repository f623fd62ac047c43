/*
 * Singleton FlagProvider whose get returns the value held by MemoizedRcSupplier's instance, looked
 * up on each call; this class keeps no state of its own.
 */
package garteto.measurement2;

import garteto.measurement.MemoizedRcSupplier;

public final class MemoizedRcValueSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE;

    public MemoizedRcValueSupplier() {
    }

    static {
        INSTANCE = new MemoizedRcValueSupplier();
    }

    @Override
    public final Object get() {
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return MemoizedRcSupplier.INSTANCE.get().getValue();
    }
}
