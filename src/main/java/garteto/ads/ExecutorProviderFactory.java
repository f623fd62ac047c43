package garteto.ads;

import java.util.concurrent.Executor;

import garteto.util.AdHelpers;
import garteto.util.Preconditions;

/**
 * Provider that pairs a ComponentHost with an Executor in a new ExecutorHolder on every get. Both
 * are fetched from their providers at call time, the host first.
 */
public final class ExecutorProviderFactory implements Provider {
   public final Provider2<ComponentHost> executorProvider;
   public final Provider2<Executor> handlerProvider;

   public ExecutorProviderFactory(Provider2<ComponentHost> executorProvider, Provider2<Executor> handlerProvider) {
      this.executorProvider = executorProvider;
      this.handlerProvider = handlerProvider;
   }

   @Override
   public final Object get() {
      ComponentHost host = this.executorProvider.get();
      Executor executor = this.handlerProvider.get();
      ExecutorHolder holder = new ExecutorHolder<>(host, executor);
      Preconditions.checkNotNull(holder);
      return holder;
   }
}
