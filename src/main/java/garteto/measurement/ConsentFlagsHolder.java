/*
 * Process-wide singleton that hands out one FeatureFlags, built by passing a constant supplier of
 * a GaAppIdFlag through Preconditions.memoize. get delegates to that provider, and checkConsent
 * reads isAllowed once but returns true regardless.
 */
package garteto.measurement;

import garteto.util.Preconditions;

public final class ConsentFlagsHolder implements ValueSupplier<FeatureFlags> {
    public static final ConsentFlagsHolder INSTANCE = new ConsentFlagsHolder();
    public final ValueSupplier<FeatureFlags> provider = Preconditions.memoize(new ConstantSupplier<>(new GaAppIdFlag()));

    public ConsentFlagsHolder() {
    }

    // Reads the flag to initialise it; the result is always true.
    public static boolean checkConsent() {
        INSTANCE.get().isAllowed();
        return true;
    }

    @Override
    public final FeatureFlags get() {
        return this.provider.get();
    }
}
