/*
 * Runs a success continuation on the source task's result, then ties the registration's result
 * task to the task the continuation returns.
 */
package garteto.tasks;

import java.util.concurrent.CancellationException;

public final class ContinuationRunnable implements Runnable {
    public final ContinuationTaskRegistration registration;
    public final Task task;

    public ContinuationRunnable(ContinuationTaskRegistration registration, Task task) {
        this.registration = registration;
        this.task = task;
    }

    @Override
    public final void run() {
        Task then;
        try {
            // getResult throws CancellationException for a canceled source and
            // WrappedTaskException for a failed one, so the continuation runs only after success
            // and other outcomes go to the catches below.
            then = this.registration.continuation.apply(this.task.getResult());
        } catch (WrappedTaskException e) {
            // The original failure is unwrapped; a cause that is not an Exception keeps the
            // wrapper instead.
            if (e.getCause() instanceof Exception) {
                this.registration.result.setException((Exception) e.getCause());
                return;
            }
            this.registration.result.setException(e);
            return;
        } catch (CancellationException cancellation) {
            this.registration.result.cancel();
            return;
        } catch (Exception e) {
            this.registration.result.setException(e);
            return;
        }
        // A null task has no outcome to follow, so the result fails with NullPointerException.
        if (then == null) {
            this.registration.result.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        // The registration acts as success, failure and canceled listener, so the result mirrors
        // the returned task, forwarded on the completing thread.
        then.addOnSuccessListener(Tasks.DIRECT_EXECUTOR, this.registration);
        then.addOnFailureListener(Tasks.DIRECT_EXECUTOR, this.registration);
        then.addOnCanceledListener(Tasks.DIRECT_EXECUTOR, this.registration);
    }
}
