/*
 * Serves onSuccessTask. When the source task completes it posts a ContinuationRunnable to its
 * executor. It then listens to the task the continuation returns and copies that task's value,
 * failure or cancellation into result.
 */
package garteto.tasks;

import java.util.concurrent.Executor;

public final class ContinuationTaskRegistration<TResult, TContinuationResult> implements Action, OnFailureListener, OnSuccessListener<TContinuationResult>, CompletionListener<TResult> {
    public final SuccessContinuation<TResult, TContinuationResult> continuation;
    public final Executor executor;
    public final TaskImpl<TContinuationResult> result;

    public ContinuationTaskRegistration(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public final void onSuccess(TContinuationResult continuationResult) {
        this.result.setResult(continuationResult);
    }

    @Override
    public final void onCompleted(Task<TResult> task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void perform() {
        // Called when the returned task is canceled.
        this.result.cancel();
    }

    @Override
    public final void onFailure(Exception e) {
        this.result.setException(e);
    }

    @Override
    public final void clear() {
        // This registration cannot be detached; calling clear throws.
        throw new UnsupportedOperationException();
    }
}
