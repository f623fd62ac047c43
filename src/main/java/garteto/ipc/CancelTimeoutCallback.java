/*
 * Completion listener that runs however the task ends. It removes its key from the owner
 * ServiceBridge's timeouts map and cancels the scheduled timeout without interrupting it.
 */
package garteto.ipc;

import java.util.concurrent.ScheduledFuture;

import garteto.tasks.CompleteListener;
import garteto.tasks.Task;

public final class CancelTimeoutCallback implements CompleteListener {
    public final String key;
    public final ServiceBridge owner;
    public final ScheduledFuture timeoutFuture;

    public CancelTimeoutCallback(ServiceBridge serviceBridge, String str, ScheduledFuture scheduledFuture) {
        this.owner = serviceBridge;
        this.key = str;
        this.timeoutFuture = scheduledFuture;
    }

    @Override
    public final void onComplete(Task task) {
        ServiceBridge serviceBridge = this.owner;
        String str = this.key;
        ScheduledFuture scheduledFuture = this.timeoutFuture;
        // The map is guarded by its own monitor, so the removal holds that lock, while the cancel
        // happens after the lock is released.
        synchronized (serviceBridge.timeouts) {
            serviceBridge.timeouts.remove(str);
        }
        scheduledFuture.cancel(false);
    }
}
