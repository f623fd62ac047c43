package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class FinallyProvider implements FlagProvider {

    public static final FlagProvider INSTANCE = new FinallyProvider();

    /**
     * Returns AppConfig's finallyLimit. The local is never used; only reading Flags.baseFlag
     * matters.
     */
    @Override
    public final Object get() {
        // Reading the field makes sure Flags is initialized.
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return AppConfig.INSTANCE.get().finallyLimit();
    }
}
