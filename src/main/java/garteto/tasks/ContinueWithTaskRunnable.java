/*
 * Runs a continueWithTask function on the finished source task, then chains the returned task's
 * outcome into the registration's task.
 */
package garteto.tasks;

public final class ContinueWithTaskRunnable implements Runnable {
    public final ContinueWithTaskRegistration registration;
    public final Task task;

    public ContinueWithTaskRunnable(ContinueWithTaskRegistration registration, Task task) {
        this.registration = registration;
        this.task = task;
    }

    @Override
    public final void run() {
        Task task;
        try {
            // There is no canceled check here, so the function also runs after cancellation and
            // after failure.
            task = (Task) this.registration.continuation.apply(this.task);
        } catch (WrappedTaskException e) {
            // The original failure is unwrapped; a cause that is not an Exception keeps the
            // wrapper.
            if (e.getCause() instanceof Exception) {
                this.registration.task.setException((Exception) e.getCause());
                return;
            }
            this.registration.task.setException(e);
            return;
        } catch (Exception e) {
            this.registration.task.setException(e);
            return;
        }
        // A null task cannot be followed, so the chained task fails with NullPointerException.
        if (task == null) {
            this.registration.task.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        // The direct executor forwards the returned task's outcome on whichever thread completes
        // it.
        task.addOnSuccessListener(Tasks.DIRECT_EXECUTOR, this.registration);
        task.addOnFailureListener(Tasks.DIRECT_EXECUTOR, this.registration);
        task.addOnCanceledListener(Tasks.DIRECT_EXECUTOR, this.registration);
    }
}
