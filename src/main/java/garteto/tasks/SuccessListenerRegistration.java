/*
 * Delivers a successful task's result to one OnSuccessListener through an executor, and ignores
 * failure and cancellation. clear nulls the listener under lock so that pending dispatches do
 * nothing.
 */
package garteto.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class SuccessListenerRegistration<TResult> implements CompletionListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public OnSuccessListener<? super TResult> successListener;

    public SuccessListenerRegistration(Executor executor, OnSuccessListener<? super TResult> successListener) {
        this.executor = executor;
        this.successListener = successListener;
    }

    @Override
    public final void onCompleted(Task<TResult> task) {
        // isSuccessful is false for failed, canceled and incomplete tasks alike.
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.successListener == null) {
                    return;
                }
            }
            // Posted outside the lock; SuccessDispatchRunnable rechecks because clear may run in
            // between.
            this.executor.execute(new SuccessDispatchRunnable(this, task));
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.successListener = null;
        }
    }
}
