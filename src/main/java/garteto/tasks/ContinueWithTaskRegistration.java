/*
 * Serves continueWithTask. When the source task completes it posts a ContinueWithTaskRunnable to
 * its executor. It then acts as success, failure and canceled listener on the task the function
 * returns, and copies that outcome into task.
 */
package garteto.tasks;

import java.util.concurrent.Executor;

public final class ContinueWithTaskRegistration<TResult, TContinuationResult> implements Action, OnFailureListener, OnSuccessListener<TContinuationResult>, CompletionListener<TResult> {
    public final ContinuationFunction<TResult, Task<TContinuationResult>> continuation;
    public final Executor executor;
    public final TaskImpl<TContinuationResult> task;

    public ContinueWithTaskRegistration(Executor executor, ContinuationFunction<TResult, Task<TContinuationResult>> continuation, TaskImpl<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onSuccess(TContinuationResult continuationResult) {
        this.task.setResult(continuationResult);
    }

    @Override
    public final void onCompleted(Task<TResult> task) {
        this.executor.execute(new ContinueWithTaskRunnable(this, task));
    }

    @Override
    public final void perform() {
        // Called when the returned task is canceled, which cancels the chained task.
        this.task.cancel();
    }

    @Override
    public final void onFailure(Exception e) {
        this.task.setException(e);
    }

    @Override
    public final void clear() {
        // Not detachable; clear always throws.
        throw new UnsupportedOperationException();
    }
}
