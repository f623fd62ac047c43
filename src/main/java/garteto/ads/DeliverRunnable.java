package garteto.ads;

import garteto.result.ResultCallback;

/**
 * Passes the manager's initialization status to the callback.
 */
public final class DeliverRunnable implements Runnable {

    public final MobileAdsManager task;
    public final ResultCallback listener;

    public DeliverRunnable(MobileAdsManager initializationQueueTask, ResultCallback onInitializationCompleteListener) {
        this.task = initializationQueueTask;
        this.listener = onInitializationCompleteListener;
    }

    @Override
    public final void run() {
        MobileAdsManager initializationQueueTask = this.task;
        this.listener.onResult(initializationQueueTask.initializationStatus);
    }
}
