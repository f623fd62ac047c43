package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class ProviderD implements FlagProvider {

    public static final FlagProvider INSTANCE = new ProviderD();

    @Override
    public final Object get() {
        // Reading the field makes sure Flags is initialized.
        FlagValue<Long> flag = Flags.advertisingExpiry;
        // Returns AppConfig's publicLimit. Only reading Flags.baseFlag matters.
        return AppConfig.INSTANCE.get().publicLimit();
    }
}
