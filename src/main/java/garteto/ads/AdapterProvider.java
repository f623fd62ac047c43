package garteto.ads;

import java.util.concurrent.Executor;

import garteto.util.Preconditions;

public final class AdapterProvider implements DependencyFactory {
    public final DependencyProvider<RewardedAdHandler> rewardedAdHandlerProvider;
    public final DependencyProvider<Executor> executorProvider;

    public AdapterProvider(DependencyProvider<RewardedAdHandler> provider, DependencyProvider<Executor> provider2) {
        this.rewardedAdHandlerProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public final Object get() {
        ExecutorHolder executorHolder = new ExecutorHolder<>(this.rewardedAdHandlerProvider.get(), this.executorProvider.get());
        Preconditions.checkNotNull(executorHolder);
        return executorHolder;
    }
}
