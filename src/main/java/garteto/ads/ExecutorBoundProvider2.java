/*
 * Provider that pairs a rewarded-ad handler with an executor, both fetched from their providers on
 * every get, in a new ExecutorHolder.
 */
package garteto.ads;

import garteto.util.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorBoundProvider2 implements Provider {
    public final Provider2<RewardedAdHandler> rewardedAdHandlerProvider;
    public final Provider2<Executor> executorProvider;

    public ExecutorBoundProvider2(Provider2<RewardedAdHandler> rewardedAdHandlerProvider, Provider2<Executor> executorProvider) {
        this.rewardedAdHandlerProvider = rewardedAdHandlerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The handler is fetched before the executor, and each get builds a fresh holder, so no
        // instance is shared between calls.
        RewardedAdHandler handler = this.rewardedAdHandlerProvider.get();
        Executor executor = this.executorProvider.get();
        ExecutorHolder<RewardedAdHandler> holder = new ExecutorHolder<>(handler, executor);
        Preconditions.checkNotNull(holder);
        return holder;
    }
}
