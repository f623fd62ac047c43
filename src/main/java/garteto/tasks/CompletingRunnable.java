/*
 * Runs the callable once and stores its return value in the task; if call throws an Exception, it
 * stores that exception instead, while an Error still propagates.
 */
package garteto.tasks;

import java.util.concurrent.Callable;

public final class CompletingRunnable
  implements Runnable
{
  public final Callable callable;
  public final TaskImpl completer;
  
  public CompletingRunnable(TaskImpl paramTaskImpl, Callable paramCallable)
  {
    completer = paramTaskImpl;
    callable = paramCallable;
  }
  
  public final void run()
  {
    try
    {
      completer.setResult(callable.call());
      return;
    }
    catch (Exception localException)
    {
      completer.setException(localException);
    }
  }
}
