package garteto.measurement2;

import garteto.measurement.MemoizedRaSupplier;

public final class SessionLengthSupplier implements ConfigSupplier {

    /**
     * Shared instance with no state of its own; get() returns the memoized supplier's current
     * value.
     */
    public static final ConfigSupplier INSTANCE = new SessionLengthSupplier();

    @Override
    public final Object get() {
        FlagDefinition<Long> baseFlag = Flags.BASE_FLAG;
        return MemoizedRaSupplier.INSTANCE.get().value();
    }

}
