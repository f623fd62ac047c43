package garteto.ads;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Provider that builds a new AdEventDispatcher on every get. It passes a lifecycle listener, a set
 * of executor-bound lifecycle listeners and an executor, each fetched from its provider at call
 * time.
 */
public final class WebViewSetFactory implements Provider {
   public final Provider2<Executor> executorProvider;
   public final Provider2<Set<ExecutorHolder<AdLifecycleListener>>> listenerSetProvider;
   public final Provider2<AdLifecycleListener> lifecycleProvider;

   public WebViewSetFactory(Provider2<AdLifecycleListener> lifecycleProvider, Provider2<Set<ExecutorHolder<AdLifecycleListener>>> listenerSetProvider, Provider2<Executor> executorProvider) {
      this.lifecycleProvider = lifecycleProvider;
      this.listenerSetProvider = listenerSetProvider;
      this.executorProvider = executorProvider;
   }

   @Override
   public final Object get() {
      // The three providers are queried in this order, and the dispatcher receives their results
      // in the same order as the constructor parameters.
      return new AdEventDispatcher(this.lifecycleProvider.get(), this.listenerSetProvider.get(), this.executorProvider.get());
   }
}
