/*
 * Posted by CompleteListenerRegistration; it calls the complete listener for any outcome unless
 * clear has already nulled it.
 */
package garteto.tasks;

public final class CompleteDispatchRunnable implements Runnable {
    public final CompleteListenerRegistration registration;
    public final Task task;

    public CompleteDispatchRunnable(CompleteListenerRegistration registration, Task task) {
        this.registration = registration;
        this.task = task;
    }

    @Override
    public final void run() {
        // Holding the registration lock during the call makes clear wait until a running callback
        // returns.
        synchronized (this.registration.lock) {
            if (this.registration.listener != null) {
                this.registration.listener.onComplete(this.task);
            }
        }
    }
}
