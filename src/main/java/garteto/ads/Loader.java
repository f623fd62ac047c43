package garteto.ads;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs one load at a time on its own thread (ExoPlayer's Loader); the ad video's Track loads through it. */
public final class Loader {
    public final ExecutorService downloadExecutorService;
    public LoadTask<? extends ProgressiveMediaLoader> currentTask;
    /** An error no retry can mend; thrown by every later maybeThrowError. */
    public IOException fatalError;

    public Loader(String threadName) {
        this.downloadExecutorService = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, threadName));
    }

    public final boolean isLoading() {
        return this.currentTask != null;
    }

    public final void maybeThrowError() throws IOException {
        if (this.fatalError != null) {
            throw this.fatalError;
        }
        if (this.currentTask != null) {
            this.currentTask.maybeThrowError(this.currentTask.defaultMinRetryCount);
        }
    }
}
