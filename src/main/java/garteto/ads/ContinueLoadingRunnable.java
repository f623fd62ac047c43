package garteto.ads;

public final class ContinueLoadingRunnable implements Runnable {
    public final Track task;

    public ContinueLoadingRunnable(Track task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Track loadingPeriod = this.task;
        // Loading may finish after this task is queued; then nothing continues.
        if (!loadingPeriod.loadingFinished) {
            loadingPeriod.callback.onContinueLoadingRequested(loadingPeriod);
        }
    }
}
