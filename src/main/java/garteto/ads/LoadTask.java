/*
 * Runs one loadable on the loader's download executor and sends its outcome back to the looper as
 * messages. The retry, cancel and completion decisions are made there. start claims the loader's
 * single currentTask slot, either at once or through a delayed MSG_START. run executes on a worker
 * thread and only posts messages. handleMessage frees the slot and updates the Track. An
 * IOException leads to a retry with a growing delay, while a ManifestException or an Error ends
 * the task. Once released is set, no further messages are sent or handled.
 */
package garteto.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;

import garteto.util.Preconditions;

/**
 * One load of the ad video's Track on the Loader's thread (ExoPlayer's Loader.LoadTask). Its
 * outcome comes back on the looper given, where the Track's load callbacks run.
 */
public final class LoadTask<T extends ProgressiveMediaLoader> extends Handler implements Runnable {
    public static final int MSG_START = 0;
    public static final int MSG_CANCEL = 1;
    public static final int MSG_END = 2;
    public static final int MSG_IO_EXCEPTION = 3;
    public static final int MSG_FATAL_ERROR = 4;

    public final Loader loader;
    public final T loadable;
    public final Track callback;
    public final int defaultMinRetryCount;
    public final long startTimeMs;
    /**
     * Last load error. It is cleared whenever a new attempt executes or the task is cancelled, and
     * maybeThrowError reads it.
     */
    public IOException currentError;
    /**
     * Counts failures in a row that extracted no new samples.
     */
    public int errorCount;
    /**
     * Set by the worker so cancel can interrupt a load in progress.
     */
    public volatile Thread executorThread;
    public volatile boolean released;

    public LoadTask(Loader loader, Looper looper, T loadable, Track callback, int defaultMinRetryCount, long startTimeMs) {
        super(looper);
        this.loader = loader;
        this.loadable = loadable;
        this.callback = callback;
        this.defaultMinRetryCount = defaultMinRetryCount;
        this.startTimeMs = startTimeMs;
    }

    /** Throws the last error once more than minRetryCount loads in a row have failed. */
    public final void maybeThrowError(int minRetryCount) throws IOException {
        if (this.currentError != null && this.errorCount > minRetryCount) {
            throw this.currentError;
        }
    }

    public final void start(long delayMillis) {
        // Only one task may be current on a loader at a time. finish clears the slot, so a retry
        // from handleMessage passes this check.
        Preconditions.checkState(this.loader.currentTask == null);
        this.loader.currentTask = this;
        if (delayMillis > 0) {
            sendEmptyMessageDelayed(MSG_START, delayMillis);
        } else {
            execute();
        }
    }

    /** Cancels the load; released means the Track is going away and hears of it at once. */
    public final void cancel(boolean released) {
        this.released = released;
        this.currentError = null;
        // A load still waiting for its delayed start never reached the worker, so dropping the
        // message is enough. Otherwise the loadable is flagged and its thread interrupted.
        if (hasMessages(MSG_START)) {
            removeMessages(MSG_START);
            if (!released) {
                sendEmptyMessage(MSG_CANCEL);
            }
        } else {
            this.loadable.cancelled = true;
            if (this.executorThread != null) {
                this.executorThread.interrupt();
            }
        }
        if (released) {
            // A released task handles no more messages, so the Track is told here directly, with
            // true.
            finish();
            this.callback.onLoadFinished(this.loadable, true);
        }
    }

    @Override
    public final void run() {
        try {
            this.executorThread = Thread.currentThread();
            if (!this.loadable.cancelled) {
                this.loadable.load();
            }
            // After release the Track was already told by cancel, so nothing is sent.
            if (!this.released) {
                sendEmptyMessage(MSG_END);
            }
        } catch (IOException e) {
            if (!this.released) {
                obtainMessage(MSG_IO_EXCEPTION, e).sendToTarget();
            }
        } catch (InterruptedException e) {
            // Only a canceled load is interrupted.
            Preconditions.checkState(this.loadable.cancelled);
            if (!this.released) {
                sendEmptyMessage(MSG_END);
            }
        } catch (RuntimeException e) {
            if (!this.released) {
                // Runtime exceptions are turned into IOExceptions so they take the same retry
                // path.
                obtainMessage(MSG_IO_EXCEPTION, new IOException("Unexpected " + e.getClass().getSimpleName() + ": " + e.getMessage(), e)).sendToTarget();
            }
        } catch (Error e) {
            if (!this.released) {
                obtainMessage(MSG_FATAL_ERROR, e).sendToTarget();
            }
            // The Error is also rethrown on the worker; MSG_FATAL_ERROR rethrows it on the looper
            // thread.
            throw e;
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        if (this.released) {
            return;
        }
        if (msg.what == MSG_START) {
            execute();
            return;
        }
        if (msg.what == MSG_FATAL_ERROR) {
            throw (Error) msg.obj;
        }
        // Every outcome except start and fatal error frees the loader's slot before the Track
        // hears of it.
        finish();
        Track track = this.callback;
        // The cancelled flag wins over the message's own outcome, so a load that ended after
        // cancel still reports false.
        if (this.loadable.cancelled || msg.what == MSG_CANCEL) {
            track.onLoadFinished(this.loadable, false);
            return;
        }
        if (msg.what == MSG_END) {
            track.updateFirstSampleTime(this.loadable);
            track.loadingFinished = true;
            track.callback.onContinueLoadingRequested(track);
            return;
        }
        // MSG_IO_EXCEPTION
        IOException error = (IOException) msg.obj;
        this.currentError = error;
        track.updateFirstSampleTime(this.loadable);
        if (track.eventHandler != null && track.listener != null) {
            track.eventHandler.post(() -> track.listener.onLoadError(error));
        }
        if (error instanceof ManifestException) {
            // A ManifestException is stored on the loader and no retry is scheduled.
            this.loader.fatalError = error;
            return;
        }
        // Progress means more samples were extracted than at the previous error check.
        boolean madeProgress = track.getExtractedSampleCount() > track.extractedSampleCountAtPreviousCheck;
        // With no known length and no known duration the load can't resume: it restarts from 0.
        if (track.firstSampleTimeUs == -1L && (track.seekMap == null || track.seekMap.getDurationUs() == -9223372036854775807L)) {
            track.seekTimeUs = 0L;
            track.pendingReadSeek = track.isLive;
            for (int i = 0, size = track.trackOutputs.size(); i < size; i++) {
                // Non-live streams pass true for every output; live streams pass true only for
                // selected tracks.
                track.trackOutputs.valueAt(i).reset(!track.isLive || track.trackSelected[i]);
            }
            this.loadable.positionHolder.timestamp = 0L;
            this.loadable.startPosition = 0L;
            this.loadable.firstLoad = true;
        }
        track.extractedSampleCountAtPreviousCheck = track.getExtractedSampleCount();
        // Delay is (errorCount − 1) seconds capped at 5. For example, the first failure retries at
        // once, the third after 2000 ms, and the sixth and later after 5000 ms. A failure that
        // made progress resets the count to 1 and retries at once.
        this.errorCount = madeProgress ? 1 : this.errorCount + 1;
        start(Math.min((this.errorCount - 1) * 1000L, 5000L));
    }

    public final void execute() {
        this.currentError = null;
        // Submits the loader's current task, which start has just set to this task.
        this.loader.downloadExecutorService.execute(this.loader.currentTask);
    }

    public final void finish() {
        this.loader.currentTask = null;
    }
}
