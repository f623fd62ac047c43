package garteto.measurement2;

import garteto.measurement.ProviderRegistry;

public final class NestedValueSupplier
    implements FlagProvider
{

    /**
     * Stateless shared instance; each getValue call reads the current config, nothing is cached.
     */
    public static final FlagProvider INSTANCE = new NestedValueSupplier();

    @Override
    public final Object get()
    {
        // Reading a flag makes sure the Flags class is initialized.
        FlagValue<Long> flag = Flags.advertisingExpiry;
        return ProviderRegistry.provider.configProvider.getValue().getValue();
    }

}
