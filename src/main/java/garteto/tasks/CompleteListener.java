/*
 * Callback that receives a Task of TResult through onComplete.
 */
package garteto.tasks;

public abstract interface CompleteListener<TResult>
{
  public abstract void onComplete(Task<TResult> paramTask);
}
