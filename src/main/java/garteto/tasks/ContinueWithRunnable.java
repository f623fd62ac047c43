/*
 * Runs a continueWith function against the finished source task and completes the registration's
 * task with its return value or exception.
 */
package garteto.tasks;

public final class ContinueWithRunnable implements Runnable {
    public final ContinueWithRegistration registration;
    public final Task task;

    public ContinueWithRunnable(ContinueWithRegistration registration, Task task) {
        this.registration = registration;
        this.task = task;
    }

    @Override
    public final void run() {
        // Cancellation is passed on without calling the continuation.
        if (((TaskImpl) this.task).canceled) {
            this.registration.task.cancel();
            return;
        }
        Object result;
        try {
            // The function receives the task itself, so it also runs after failure; a null return
            // becomes a null result.
            result = this.registration.continuation.apply(this.task);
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
        this.registration.task.setResult(result);
    }
}
