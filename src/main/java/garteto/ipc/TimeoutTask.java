/*
 * Runnable that tries to fail its TaskCompletionSource with an IOException whose message is
 * "TIMEOUT".
 */
package garteto.ipc;

import java.io.IOException;

import garteto.tasks.TaskCompletionSource;

public final class TimeoutTask implements Runnable {
    public final TaskCompletionSource failureCallback;

    public TimeoutTask(TaskCompletionSource taskCompletionSource) {
        this.failureCallback = taskCompletionSource;
    }

    @Override
    public final void run() {
        this.failureCallback.trySetException(new IOException("TIMEOUT"));
    }
}
