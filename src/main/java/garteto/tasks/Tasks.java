package garteto.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;


public final class Tasks {
    public static final Executor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();
    /**
     * Runs callbacks inline on whichever thread completes the task.
     */
    public static final Executor DIRECT_EXECUTOR = new DirectExecutor();

    /**
     * A task that is already complete with the given result.
     */
    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

    /**
     * Runs the callable on the executor; the task completes with its result or its exception.
     */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        TaskImpl<TResult> task = new TaskImpl<>();
        executor.execute(new CompletingRunnable(task, callable));
        return task;
    }

    /**
     * Posts every command to the main looper; execute() returns before the command runs.
     */
    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable command) {
            this.handler.post(command);
        }
    }
}
