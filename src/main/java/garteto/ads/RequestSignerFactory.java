package garteto.ads;

import java.util.concurrent.ScheduledExecutorService;

import garteto.util.Preconditions;

public final class RequestSignerFactory implements Provider {
    public final TypedProvider<PrimarySigner> primaryProvider;
    public final TypedProvider<FallbackSigner> fallbackProvider;
    public final TypedProvider<ScheduledExecutorService> scheduledExecutor;

    public RequestSignerFactory(TypedProvider<PrimarySigner> primaryProvider, TypedProvider<FallbackSigner> fallbackProvider, TypedProvider<ScheduledExecutorService> scheduledExecutor) {
        this.primaryProvider = primaryProvider;
        this.fallbackProvider = fallbackProvider;
        this.scheduledExecutor = scheduledExecutor;
    }

    @Override
    public final Object get() {
        LazyValue primary = LazyProviders.lazy(this.primaryProvider);
        LazyValue fallback = LazyProviders.lazy(this.fallbackProvider);
        ScheduledExecutorService executor = this.scheduledExecutor.get();
        Preference<Boolean> flag = AdFeatureFlags.flag;
        RequestSigner signer;
        if (ServiceLocator.instance.handler.getFlag(flag).booleanValue()) {
            signer = new ExecutorRequestSigner((RequestSigner) primary.get(), executor);
        } else {
            signer = (RequestSigner) fallback.get();
        }

        Preconditions.checkNotNull(signer);
        return signer;
    }
}
