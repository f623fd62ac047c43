/*
 * Provider that builds a new Result from a context, a banner-delay listener, a runnable and an
 * executor, each fetched from its own provider on every get.
 */
package garteto.ads;

import java.util.concurrent.Executor;

public final class ServiceFactory6 implements Provider {
    public final Provider2<AdContext> contextProvider;
    public final Provider2<ShouldDelayBannerListener> listenerProvider;
    public final Provider2<Runnable> runnableProvider;
    public final Provider2<Executor> executorProvider;

    public ServiceFactory6(Provider2<AdContext> contextProvider, Provider2<ShouldDelayBannerListener> listenerProvider, Provider2<Runnable> runnableProvider, Provider2<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.listenerProvider = listenerProvider;
        this.runnableProvider = runnableProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so the providers are called in field order and
        // nothing is cached between calls.
        return new Result(this.contextProvider.get(), this.listenerProvider.get(), this.runnableProvider.get(), this.executorProvider.get());
    }
}
