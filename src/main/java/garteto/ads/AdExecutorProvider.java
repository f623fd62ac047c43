package garteto.ads;

import java.util.concurrent.Executor;

import garteto.util.AdUtils;

public final class AdExecutorProvider implements InstanceFactory
{
    public final InstanceProvider<AdEventListener> cacheProvider;
    public final InstanceProvider<Executor> executorProvider;
    
    public AdExecutorProvider(final InstanceProvider<AdEventListener> cacheProvider, final InstanceProvider<Executor> executorProvider) {
        this.cacheProvider = cacheProvider;
        this.executorProvider = executorProvider;
    }
    
    @Override
    public final Object get() {
        final ExecutorHolder<AdEventListener> executorHolder = new ExecutorHolder<>(this.cacheProvider.get(), this.executorProvider.get());
        AdUtils.register(executorHolder);
        return executorHolder;
    }
}
