package garteto.ads;

public final class AdLoadRunnable implements Runnable {
    public final AdRequestParams holder;
    public final AdRequestPair context;
    public final AdConfig request;
    public final AdHolder callback;

    public AdLoadRunnable(AdRequestParams adRequestParams, AdRequestPair remoteLoader, AdConfig adConfig, AdHolder adHolder) {
        this.holder = adRequestParams;
        this.context = remoteLoader;
        this.request = adConfig;
        this.callback = adHolder;
    }

    @Override
    public final void run() {
        AdRequestParams adRequestParams = this.holder;
        AdRequestPair remoteLoader = this.context;
        AdConfig adConfig = this.request;
        AdHolder adHolder = this.callback;
        AdLoaderTask loaderTask = adRequestParams.loaderTask;
        AdLoaderTask.load(remoteLoader, adConfig, adHolder);
    }
}
