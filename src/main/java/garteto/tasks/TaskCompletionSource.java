/*
 * Producer handle for a TaskImpl: it completes the owned task at most once, with a value or an
 * exception, and returns false instead of throwing when the task is already done.
 */
package garteto.tasks;

import garteto.util.Preconditions;


public class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl();

    public boolean trySetException(Exception exception) {
        TaskImpl<TResult> task = this.task;
        // Null is checked before the task lock is taken, so a rejected call leaves the task
        // untouched.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        // Drains after the lock is released, so listeners never run while the task lock is held.
        task.listeners.drain(task);
        return true;
    }

    public boolean trySetResult(TResult result) {
        TaskImpl<TResult> task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.result = result;
        }
        task.listeners.drain(task);
        return true;
    }
}
