/*
 * Delivers a task's failure to one OnFailureListener through an executor, and skips both success
 * and cancellation. clear nulls the listener under lock so that pending dispatches do nothing.
 */
package garteto.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class FailureListenerRegistration<TResult> implements CompletionListener<TResult> {
    public final Executor executor;
    @GuardedBy("mLock")
    public OnFailureListener failureListener;
    public final Object lock = new Object();

    public FailureListenerRegistration(Executor executor, OnFailureListener failureListener) {
        this.executor = executor;
        this.failureListener = failureListener;
    }

    @Override
    public final void onCompleted(Task<TResult> task) {
        // Cancellation also makes isSuccessful false, so canceled is checked to exclude it.
        if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
            synchronized (this.lock) {
                if (this.failureListener == null) {
                    return;
                }
            }
            // Posted outside the lock; OnFailureRunnable checks again because clear may run before
            // it executes.
            this.executor.execute(new OnFailureRunnable(this, task));
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.failureListener = null;
        }
    }
}
