package garteto.measurement2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The engine's scheduler: every engine task runs in order on one "Measurement Worker" thread;
 * network requests run on a "Measurement Network" thread.
 */
public final class ResultCallback extends BaseComponent {
    public volatile Thread workerThread;
    public final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Worker");
        workerThread = thread;
        return thread;
    });

    public volatile Thread networkThread;
    public final ExecutorService network = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Network");
        networkThread = thread;
        return thread;
    });

    public ResultCallback(AnalyticsManager analyticsManager) {
        super(analyticsManager);
    }

    @Override
    public final boolean handlesInitialization() {
        return false;
    }

    public final boolean isReady() {
        return isInitialized();
    }

    /** Queues a task on the worker thread; a task that throws is logged and the next one runs. */
    public final void execute(final Runnable task) {
        checkInitialized();
        worker.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                app.getLogger().errorLogger.logWithArg("Task exception on worker thread", e);
            }
        });
    }

    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Checks that the caller runs on the network thread. */
    public final void flush() {
        if (Thread.currentThread() != networkThread) {
            throw new IllegalStateException("Call expected from network thread");
        }
    }
}
