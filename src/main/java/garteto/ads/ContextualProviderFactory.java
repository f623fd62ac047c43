package garteto.ads;

import android.content.Context;

/**
 * Each get builds a new NetworkInfoSource from whatever the executor service and Context
 * providers return at that moment.
 */
public final class ContextualProviderFactory implements Provider {
    public final Provider2<ListenableExecutorService> executorServiceProvider;
    public final Provider2<Context> contextProvider;

    public ContextualProviderFactory(Provider2<ListenableExecutorService> provider, Provider2<Context> provider2) {
        this.executorServiceProvider = provider;
        this.contextProvider = provider2;
    }

    @Override
    public final Object get() {
        return new NetworkInfoSource((ListenableExecutorService) this.executorServiceProvider.get(), (Context) this.contextProvider.get());
    }
}
