/*
 * Hands out one shared FlagSource from a static instance, built once and cached through a
 * memoizing supplier. Calling initialize reads the enabled state once, which forces that
 * FlagSource to be created.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class ConfigSupplier2 implements ValueSupplier<FlagSource> {

    public static final ConfigSupplier2 instance = new ConfigSupplier2();

    public final ValueSupplier<FlagSource> provider;

    /**
     * Always returns true; its effect is building the cached flags.
     */
    public static boolean initialize() {
        instance.get().isEnabled();
        return true;
    }
    
    public ConfigSupplier2() {
        // The inner supplier holds the single screen-flags table created in this constructor.
        provider = Preconditions.memoize(new ConstantSupplier<FlagSource>(new ScreenFlags()));
    }
    
    /**
     * Delegates to the memoized provider, so every call yields the same object.
     */
    @Override
    public final FlagSource get() {
        return provider.get();
    }    
}
