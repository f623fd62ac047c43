/*
 * Completes one Void task after a fixed number of underlying tasks have each reported an outcome.
 * Every callback takes lock, bumps its counter and calls checkDone, which acts only when the three
 * counters add up to totalCount. When it acts, any failure wins, then any cancellation, then
 * success.
 */
package garteto.tasks;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

public final class AllTasksCompletionListener implements WaitableListener {
    @GuardedBy("mLock")
    public int canceledCount;
    @GuardedBy("mLock")
    public Exception lastFailure;
    @GuardedBy("mLock")
    public boolean hasCanceled;
    @GuardedBy("mLock")
    public int successCount;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public int failureCount;
    public final TaskImpl<Void> task;
    public final int totalCount;

    public AllTasksCompletionListener(int totalCount, TaskImpl<Void> task) {
        this.totalCount = totalCount;
        this.task = task;
    }

    @GuardedBy("mLock")
    public final void checkDone() {
        // Because the test is exact equality, the task is completed once, and callbacks beyond
        // totalCount push the sum past it and do nothing. Example: totalCount 3 with two successes
        // and one failure gives 2+1+0 = 3, so the task fails with "1 out of 3 underlying tasks
        // failed" and the last failure as its cause.
        if (this.successCount + this.failureCount + this.canceledCount == this.totalCount) {
            if (this.lastFailure != null) {
                TaskImpl taskImpl = this.task;
                int failures = this.failureCount;
                int total = this.totalCount;
                StringBuilder stringBuilder = new StringBuilder(54);
                stringBuilder.append(failures);
                stringBuilder.append(" out of ");
                stringBuilder.append(total);
                stringBuilder.append(" underlying tasks failed");
                taskImpl.setException(new ExecutionException(stringBuilder.toString(), this.lastFailure));
            } else if (this.hasCanceled) {
                this.task.cancel();
            } else {
                this.task.setResult(null);
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkDone();
        }
    }

    @Override
    public final void perform() {
        synchronized (this.lock) {
            // perform is the canceled callback; hasCanceled lets checkDone choose cancellation
            // when no failure was seen.
            this.canceledCount++;
            this.hasCanceled = true;
            checkDone();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        synchronized (this.lock) {
            this.failureCount++;
            this.lastFailure = exception;
            checkDone();
        }
    }
}
