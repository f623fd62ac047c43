/*
 * Singleton FlagProvider whose get returns the value held by RemoteConfig's instance, looked up on
 * each call; this class keeps no state of its own.
 */
package garteto.measurement2;

import garteto.measurement.RemoteConfig;

public final class RemoteConfigValueSupplier implements FlagProvider {
    public static final FlagProvider INSTANCE;

    public RemoteConfigValueSupplier() {
    }

    static {
        INSTANCE = new RemoteConfigValueSupplier();
    }

    @Override
    public final Object get() {
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return RemoteConfig.INSTANCE.get().getValue();
    }
}
