/*
 * Hands out a Config made by a ReflectionFactory, wrapped in a constant supplier and then
 * Preconditions.memoize, with get delegating to that wrapper.
 */
package garteto.measurement;

import garteto.util.Preconditions;

/**
 * Provides a memoized instance of the Config.
 */
public final class ConfigProvider implements ValueSupplier<Config> {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    public final ValueSupplier<Config> provider;

    public ConfigProvider() {
        this.provider = Preconditions.memoize(
                new ConstantSupplier<Config>(new ReflectionFactory()));
    }

    /**
     * Runs check on the shared INSTANCE's config. It returns true once check completes normally.
     */
    public static boolean checkAll() {
        INSTANCE.get().check();
        return true;
    }

    @Override
    public final Config get() {
        return provider.get();
    }
}
