/*
 * Provider that builds an ExecutorHolder around a StreamListener, fetched from the injected
 * provider on every get. The holder passes a not-null check before it is returned.
 */
package garteto.ads;

import garteto.util.AdHelpers;
import garteto.util.Preconditions;

public final class ProviderFactory10 implements Provider {
   public final Provider2<StreamListener> provider;

   public ProviderFactory10(EmptyConfigHolder emptyConfigHolder, Provider2<StreamListener> provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      StreamListener listener = this.provider.get();
      // A new holder per call, pairing the current listener with AppDefaults.executor.
      ExecutorHolder holder = new ExecutorHolder<>(listener, AppDefaults.executor);
      Preconditions.checkNotNull(holder);
      return holder;
   }
}
