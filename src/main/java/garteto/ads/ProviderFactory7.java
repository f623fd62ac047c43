package garteto.ads;

import garteto.util.Preconditions;

public final class ProviderFactory7
        implements Provider
{
    public final Provider2<AdsInitializer> instance;

    public ProviderFactory7(EmptyModule paramAdsModule, Provider2<AdsInitializer> paramProvider2)
    {
        instance = paramProvider2;
    }

    @Override
    public final Object get()
    {
        // Each call wraps the current initializer in a new holder with AppDefaults.executor. The
        // module argument is not kept.
        AdsInitializer adsInitializer = instance.get();
        ExecutorHolder<AdsInitializer> executorHolder = new ExecutorHolder<>(adsInitializer, AppDefaults.executor);
        Preconditions.checkNotNull(executorHolder);
        return executorHolder;
    }
}
