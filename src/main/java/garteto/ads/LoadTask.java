package garteto.ads;

public final class LoadTask implements Runnable {
    public final LoadingPeriod task;

    public LoadTask(LoadingPeriod task) {
        this.task = task;
    }

    @Override
    public final void run() {
        LoadingPeriod loadingPeriod = this.task;
        // Loading may finish after this task is queued; then nothing continues.
        if (!loadingPeriod.loadingFinished) {
            loadingPeriod.callback.onContinueLoading(loadingPeriod);
        }
    }
}
