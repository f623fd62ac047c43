package garteto.measurement2;

import garteto.measurement.LongListHolder;

/**
 * Fetches the counter through the holder's supplier on every get call.
 */
public final class CounterFlagSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE = new CounterFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> loader = Flags.loader;
        return LongListHolder.INSTANCE.supplier.get().getCounter();
    }
}
