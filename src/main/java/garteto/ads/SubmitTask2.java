package garteto.ads;

public final class SubmitTask2 implements Runnable {
    public final MobileAdsInitializer initializer;
    public final AdLoadCallback callback;

    public SubmitTask2(MobileAdsInitializer initializer, AdLoadCallback adLoadCallback) {
        this.initializer = initializer;
        this.callback = adLoadCallback;
    }

    @Override
    public final void run() {
        MobileAdsInitializer initializer = this.initializer;
        AdLoadCallback adLoadCallback = this.callback;
        initializer.executor.execute(new CallbackDispatchTask(initializer, adLoadCallback));
    }
}
