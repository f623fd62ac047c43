package garteto.ads;

import garteto.advertisingid.ParcelHelper;
import garteto.util.Preconditions;

// Recovers from a failure by resolving to the stored value.
public final class ExceptionMapper2
  implements AsyncFunction
{
  public final Object pending = null;
  
  /**
   * Ignores the incoming failure and resolves at once to pending, recording the fallback first.
   */
  @Override
  public final ListenableFuture apply(Object paramObject)
  {
    Object value = pending;
    ParcelHelper.recordFallback();
    return Preconditions.immediateFuture(value);
  }
}
