package garteto.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import garteto.handler.LooperHandler;

public final class Tasks {
    public static final Executor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();
    /**
     * Runs callbacks inline on whichever thread completes the task.
     */
    public static final Executor DIRECT_EXECUTOR = new DirectExecutor();

    /**
     * Posts every command to the main looper; execute() returns before the command runs.
     */
    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new LooperHandler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable command) {
            this.handler.post(command);
        }
    }
}
