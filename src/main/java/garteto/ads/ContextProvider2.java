package garteto.ads;

import android.content.Context;

import garteto.util.AdHelpers;
import garteto.util.Preconditions;

/**
 * Supplies a Context. A null tag on the config selects the config's own context, and any other tag
 * selects the fallback provider's context. The not-null check fails if the chosen context is
 * missing.
 */
public final class ContextProvider2 implements Provider {
   public final Provider2<Context> fallbackContextProvider;
   public final ServiceConfig moduleContext;

   public ContextProvider2(ServiceConfig moduleContext, Provider2<Context> fallbackContextProvider) {
      this.moduleContext = moduleContext;
      this.fallbackContextProvider = fallbackContextProvider;
   }

   @Override
   public final Object get() {
      ServiceConfig config = this.moduleContext;
      // The fallback provider is queried on every call, even when the config's context is the one
      // returned.
      Context fallback = this.fallbackContextProvider.get();
      Context context;
      if(config.tag == null) {
         context = config.context;
      } else {
         context = fallback;
      }

      Preconditions.checkNotNull(context);
      return context;
   }
}
