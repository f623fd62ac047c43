/*
 * Posted by FailureListenerRegistration; under the registration's lock it passes the task's
 * exception to the listener, unless clear has nulled the listener.
 */
package garteto.tasks;

public final class OnFailureRunnable implements Runnable {
    public final FailureListenerRegistration registration;
    public final Task task;

    public OnFailureRunnable(FailureListenerRegistration registration, Task task) {
        this.registration = registration;
        this.task = task;
    }

    @Override
    public final void run() {
        // Holding the lock across the call makes clear wait until a running callback returns.
        synchronized (this.registration.lock) {
            if (this.registration.failureListener != null) {
                this.registration.failureListener.onFailure(this.task.getException());
            }
        }
    }
}
