/*
 * Serves continueWith. When the source task completes it posts a ContinueWithRunnable to its
 * executor, and that runnable completes task. The registration holds no mutable state.
 */
package garteto.tasks;

import java.util.concurrent.Executor;

public final class ContinueWithRegistration<TResult, TContinuationResult> implements CompletionListener<TResult> {
    public final ContinuationFunction<TResult, TContinuationResult> continuation;
    public final Executor executor;
    public final TaskImpl<TContinuationResult> task;

    public ContinueWithRegistration(Executor executor, ContinuationFunction<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onCompleted(Task<TResult> task) {
        this.executor.execute(new ContinueWithRunnable(this, task));
    }

    @Override
    public final void clear() {
        // Not detachable: clear always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
