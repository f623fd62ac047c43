/*
 * Runs an Action on its executor when a task ends canceled, and ignores success and failure. clear
 * nulls the action under lock, and both the dispatch check and SuccessCanceledRunnable test for
 * null, so a cleared registration posts nothing or runs nothing.
 */
package garteto.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class CanceledListenerRegistration<TResult> implements CompletionListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public Action canceledListener;

    public CanceledListenerRegistration(Executor executor, Action canceledListener) {
        this.executor = executor;
        this.canceledListener = canceledListener;
    }

    @Override
    public final void onCompleted(Task<TResult> task) {
        // canceled is volatile on TaskImpl, so it is read here without the task's lock.
        if (((TaskImpl) task).canceled) {
            synchronized (this.lock) {
                if (this.canceledListener == null) {
                    return;
                }
            }
            // The post happens outside the lock; the runnable checks again because clear may run
            // before it executes.
            this.executor.execute(new SuccessCanceledRunnable(this));
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.canceledListener = null;
        }
    }
}
