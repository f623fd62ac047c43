package garteto.ads;

import garteto.util.Preconditions;

/**
 * Provides the foreground observer bound to the default executor.
 */
public final class ResultProvider implements Provider {

    public final Provider<ForegroundObserver> provider;

    // the registry is not used
    public ResultProvider(EmptyModule registry, Provider<ForegroundObserver> observerProvider) {
        this.provider = observerProvider;
    }

    /**
     * Each call puts a newly provided observer and the shared default executor into a new holder.
     */
    @Override
    public Object get() {
        ForegroundObserver observer = provider.get();
        ExecutorHolder<ForegroundObserver> holder = new ExecutorHolder<>(observer, AppDefaults.executor);
        Preconditions.checkNotNull(holder);
        return holder;
    }
}
