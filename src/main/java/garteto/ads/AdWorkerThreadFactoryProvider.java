/*
 * Supplies a new AdWorkerThreadFactory on each get call, checked non-null and returned typed as a
 * ThreadFactory.
 */
package garteto.ads;

import java.util.concurrent.ThreadFactory;

import garteto.util.Preconditions;

public final class AdWorkerThreadFactoryProvider
  implements Provider
{
  @Override
  public final Object get()
  {
    AdWorkerThreadFactory localAdWorkerThreadFactory = new AdWorkerThreadFactory();
    Preconditions.checkNotNull(localAdWorkerThreadFactory);
    return (ThreadFactory) localAdWorkerThreadFactory;
  }
}
