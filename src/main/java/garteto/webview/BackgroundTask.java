package garteto.webview;

/**
 * Work a subclass does in run(), handed out as a Runnable that first records the thread it runs
 * on.
 */
public abstract class BackgroundTask {
    public volatile Thread thread;

    public abstract void run();

    public final Runnable toRunnable() {
        return new ThreadMarkingRunnable(this);
    }
}
