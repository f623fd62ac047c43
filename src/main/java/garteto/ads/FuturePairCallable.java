/*
 * Joins two futures into one PairResult: call blocks on the first future and then the second, and
 * casts each value to String.
 */
package garteto.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class FuturePairCallable
  implements Callable
{
  public final ListenableFuture firstFuture;
  public final ListenableFuture secondFuture;
  
  public FuturePairCallable(ListenableFuture paramListenableFuture1, ListenableFuture paramListenableFuture2)
  {
    firstFuture = paramListenableFuture1;
    secondFuture = paramListenableFuture2;
  }
  
  @Override
  public final Object call()
    throws InterruptedException, ExecutionException
  {
    ListenableFuture localListenableFuture1 = firstFuture;
    ListenableFuture localListenableFuture2 = secondFuture;
    // A failure or interruption in either get propagates from call; a value that is not a String
    // throws ClassCastException.
    return new PairResult((String)localListenableFuture1.get(), (String)localListenableFuture2.get());
  }
}
