/*
 * Posted by CanceledListenerRegistration; under its lock it runs the canceled action unless clear
 * has nulled it.
 */
package garteto.tasks;

public final class SuccessCanceledRunnable implements Runnable {
    public final CanceledListenerRegistration registration;

    public SuccessCanceledRunnable(CanceledListenerRegistration registration) {
        this.registration = registration;
    }

    @Override
    public final void run() {
        synchronized (this.registration.lock) {
            if (this.registration.canceledListener != null) {
                this.registration.canceledListener.perform();
            }
        }
    }
}
