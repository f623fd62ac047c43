/*
 * Forwards every task completion, whatever the outcome, to one CompleteListener through its
 * executor. clear nulls the listener under lock, which turns any pending dispatch into a no-op.
 */
package garteto.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class CompleteListenerRegistration<TResult> implements CompletionListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public CompleteListener<TResult> listener;

    public CompleteListenerRegistration(Executor executor, CompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onCompleted(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        // Posted outside the lock; CompleteDispatchRunnable rechecks for null because clear may
        // run in between.
        this.executor.execute(new CompleteDispatchRunnable(this, task));
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
