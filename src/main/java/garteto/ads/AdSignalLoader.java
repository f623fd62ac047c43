package garteto.ads;

import garteto.util.Preconditions;

/**
 * The ad loader of one request component: sends the request signals to the ad server and renders
 * the ad from the server's response, each as a named task of the load pipeline.
 */
public final class AdSignalLoader<AdT> {
    public final ScheduledTaskLoader signalRequestFactory;
    public final SignalRequest signalRequest;
    public final AsyncFunction serverTransaction;
    public final AsyncFunction renderer;
    public final AdRequestPair preloadedResponse;
    public final SetWrapper resultListener;

    public AdSignalLoader(ScheduledTaskLoader signalRequestFactory, SignalRequest signalRequest, AsyncFunction serverTransaction, AsyncFunction renderer, AdRequestPair preloadedResponse, SetWrapper resultListener) {
        this.signalRequestFactory = signalRequestFactory;
        this.signalRequest = signalRequest;
        this.serverTransaction = serverTransaction;
        this.renderer = renderer;
        this.preloadedResponse = preloadedResponse;
        this.resultListener = resultListener;
    }

    /** The whole load: the request built from this request's signals, sent, and the ad rendered from the response. */
    public final ListenableFuture<AdT> getFuture() {
        return renderAd(requestSignals(this.signalRequest.createRequest()));
    }

    /** The server's response to the request built from the signals; a preloaded response is used as it is. */
    public final ListenableFuture<AdRequestPair> requestSignals(ListenableFuture<AdInfoParcel> signals) {
        if (this.preloadedResponse != null) {
            return this.signalRequestFactory.beginTask(CacheEvent.SERVER_TRANSACTION).submitTask(Preconditions.immediateFuture(this.preloadedResponse)).build();
        }
        return this.signalRequestFactory.schedule(CacheEvent.SERVER_TRANSACTION, signals).withConfig(this.serverTransaction).build();
    }

    /** The ad rendered from the server's response. */
    public final ListenableFuture<AdT> renderAd(ListenableFuture<AdRequestPair> response) {
        return this.signalRequestFactory.schedule(CacheEvent.RENDERER, response).withConfig(this.renderer).build();
    }
}
