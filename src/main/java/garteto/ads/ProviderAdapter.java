package garteto.ads;

import garteto.util.AdUtils;

/**
 * Returns the provided source after a null check.
 */
public final class ProviderAdapter implements InstanceFactory {
    public final InstanceProvider<ProviderSource> provider;

    public ProviderAdapter(JsonConfigWrapper module, InstanceProvider<ProviderSource> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ProviderSource source = this.provider.get();
        AdUtils.checkNotNull(source);
        // The source must also be a ProviderResult, or this cast throws ClassCastException.
        return (ProviderResult) source;
    }
}
