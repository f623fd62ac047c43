package garteto.ads;

import garteto.common.SdkUtils;

public final class ProvidedCacheFactory implements Factory
{
    public final Provider2<ValueSource> provider;

    /**
     * Each call builds a new holder pairing provider.get() with the lightweight executor.
     */
    @Override
    public final Object get() {
        final ValueSource value = this.provider.get();
        final ExecutorHolder checkNotNull = new ExecutorHolder<Object>(value, AppDefaults.lightweightExecutor);
        SdkUtils.checkNotNull(checkNotNull);
        return checkNotNull;
    }

    public ProvidedCacheFactory(final Provider2<ValueSource> provider) {
        this.provider = provider;
    }
}
