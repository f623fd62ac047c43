/*
 * Provider that returns the adapter class name from a stored AdapterConfig, checking it for null
 * on each call.
 */
package garteto.ads;

import garteto.util.Preconditions;

public final class StringExtractor implements Provider {
    public final AdapterConfig adapterConfig;

    public StringExtractor(AdapterConfig adapterConfig) {
        this.adapterConfig = adapterConfig;
    }

    /**
     * The static form can be called directly with any config, without building a provider.
     */
    public static String extract(AdapterConfig config) {
        String className = config.adapterClassName;
        Preconditions.checkNotNull(className);
        return className;
    }

    @Override
    public final Object get() {
        return extract(this.adapterConfig);
    }
}
