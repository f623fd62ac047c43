package garteto.ads;

import java.util.concurrent.Executor;

import garteto.util.Preconditions;

public final class ActiveViewTrackerFactory implements DependencyFactory {
    public final DependencyProvider<RequestParams> requestParamsProvider;

    public final DependencyProvider<LazyResultHolder> resultHolderProvider;

    public final DependencyProvider<Executor> executorProvider;

    public ActiveViewTrackerFactory(DependencyProvider<RequestParams> provider, DependencyProvider<LazyResultHolder> provider2, DependencyProvider<Executor> provider3) {
        this.requestParamsProvider = provider;
        this.resultHolderProvider = provider2;
        this.executorProvider = provider3;
    }

    @Override
    public final Object get() {
        ActiveViewTracker tracker = new ActiveViewTracker(this.requestParamsProvider.get().adType, this.resultHolderProvider.get(), this.executorProvider.get());
        Preconditions.checkNotNull(tracker);
        return tracker;
    }
}
