/*
 * Creates a new ViewLogger on each get() from the provided Context and the current value of the
 * service container's monitor, then runs checkNotNull on it before returning it.
 */
package garteto.ads;

import android.content.Context;

import garteto.core.ServiceContainer;
import garteto.util.Preconditions;

public final class ContextBoundProvider implements Provider {
   public final Provider2<Context> contextProvider;

   public ContextBoundProvider(Provider2<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      ViewLogger logger = new ViewLogger(context, ServiceContainer.instance.monitor.current());
      Preconditions.checkNotNull(logger);
      return logger;
   }
}
