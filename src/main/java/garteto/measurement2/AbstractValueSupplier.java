package garteto.measurement2;

import garteto.measurement.AppConfig;

public final class AbstractValueSupplier
    implements FlagProvider
{

    /**
     * Stateless shared instance; each get call reads the current config, nothing is cached.
     */
    public static final FlagProvider INSTANCE = new AbstractValueSupplier();

    @Override
    public final Object get()
    {
        // Reading a flag makes sure the Flags class is initialized.
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return AppConfig.provider.getValue().measurementDeactivatedOverride();
    }

}
