/*
 * Posted by SuccessListenerRegistration; under its lock it passes the task's result to the
 * listener unless clear has nulled it.
 */
package garteto.tasks;

public final class SuccessDispatchRunnable implements Runnable {
    public final SuccessListenerRegistration registration;
    public final Task task;

    public SuccessDispatchRunnable(SuccessListenerRegistration registration, Task task) {
        this.registration = registration;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.registration.lock) {
            if (this.registration.successListener != null) {
                // getResult returns the value here: the runnable is posted only after isSuccessful
                // was true, and a completed task's state is not changed again.
                this.registration.successListener.onSuccess(this.task.getResult());
            }
        }
    }
}
