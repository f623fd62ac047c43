/*
 * Provides one shared FlagCheck: the constructor wraps a ConstantSupplier of ScreenFlags with
 * Preconditions.memoize, and get forwards to that wrapper.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class ConfigSupplier implements ValueSupplier<FlagCheck> {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final ValueSupplier<FlagCheck> delegate;

    public ConfigSupplier() {
        this.delegate = Preconditions.memoize(new ConstantSupplier(new ScreenFlags()));
    }

    @Override
    public final FlagCheck get() {
        return this.delegate.get();
    }
}
