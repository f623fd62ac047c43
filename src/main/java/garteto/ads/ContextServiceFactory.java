package garteto.ads;

import android.content.Context;

public final class ContextServiceFactory implements InstanceFactory {

    public final InstanceProvider<ListenableExecutorService> configProvider;
    public final InstanceProvider<Context> contextProvider;

    public ContextServiceFactory(InstanceProvider<ListenableExecutorService> configProvider, InstanceProvider<Context> contextProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call builds a new ViewIntentResolverProvider from the current executor service and
     * context. Nothing is cached here.
     */
    @Override
    public final Object get() {
        ListenableExecutorService config = configProvider.get();
        Context context = contextProvider.get();
        return new ViewIntentResolverProvider(config, context);
    }
}
