package garteto.ads;

/** A gate the ad video's loading thread waits on until it is opened. */
public final class ConditionVariable2 {
    public boolean isOpen;

    /** Opens the gate and wakes the waiters; false when it was already open. */
    public final synchronized boolean open() {
        if (this.isOpen) {
            return false;
        }
        this.isOpen = true;
        notifyAll();
        return true;
    }
}
