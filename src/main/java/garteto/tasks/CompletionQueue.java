/*
 * Holds pending completion listeners for one task and hands each to the task at most once, in
 * insertion order. The lock only guards the queue and the running flag, and listeners are called
 * with no lock held.
 */
package garteto.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class CompletionQueue<TResult> {
    @GuardedBy("mLock")
    public Queue<CompletionListener<TResult>> listeners;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public boolean running;

    public final void addListener(CompletionListener<TResult> listener) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(listener);
        }
    }

    // Only one thread drains at a time; listeners are notified outside the lock.
    public final void drain(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listeners == null || this.running) {
                return;
            }
            this.running = true;
        }
        // Each poll takes the lock, so listeners added during the loop are picked up here, while a
        // drain call arriving meanwhile returns at once and relies on this loop.
        while (true) {
            CompletionListener<TResult> completionListener;
            synchronized (this.lock) {
                completionListener = this.listeners.poll();
                if (completionListener == null) {
                    // Reset in the same locked block as the empty poll, so a later add followed by
                    // drain starts a fresh loop.
                    this.running = false;
                    return;
                }
            }
            completionListener.onCompleted(task);
        }
    }
}
