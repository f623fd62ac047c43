package garteto.ads;

import android.content.Context;

/**
 * Provider that builds a new DeviceInfoProvider on every get. It fetches the executor service and
 * the Context from their providers at call time, not at construction.
 */
public final class ClientFactory implements Provider {
   public final Provider2<Context> contextProvider;
   public final Provider2<ListenableExecutorService> requestProvider;

   public ClientFactory(Provider2<ListenableExecutorService> requestProvider, Provider2<Context> contextProvider) {
      this.requestProvider = requestProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      return new DeviceInfoProvider(this.requestProvider.get(), this.contextProvider.get());
   }
}
