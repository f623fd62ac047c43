/*
 * Takes the result of an interstitial ad load, delivered as a future callback, and reports it to
 * the load callback. Both paths hold the loader's monitor and clear its pending load before
 * anything else. On success, while the load-events flag is on, the loader's request info and
 * listener are copied into the ad's event dispatcher before the callback runs, and two follow-up
 * tasks are queued afterwards. On failure the throwable is wrapped into a response parcel, posted
 * as an error event, handed to two queued tasks under the same flag, logged and then reported.
 */
package garteto.ads;

import garteto.util.AdErrors;

public final class InterstitialLoadHandler implements FutureCallback {

    public final AdLoaderImpl loader;
    public final AdLoadCallback callback;
    public final AdRequestBuilder4 executor;

    public InterstitialLoadHandler(AdLoaderImpl adLoaderImpl, AdLoadCallback adLoadCallback, AdRequestBuilder4 adRequestBuilder4) {
        this.loader = adLoaderImpl;
        this.callback = adLoadCallback;
        this.executor = adRequestBuilder4;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast assumes the future completes with an InterstitialAd; any other result throws
        // ClassCastException before the lock is taken.
        LoadedAd interstitialAd = (InterstitialAd) result;
        synchronized (this.loader) {
            this.loader.pendingLoad = null;
            Flag<Boolean> eventsFlag = Flags.LOAD_EVENTS_ENABLED;
            if (ServiceLocator.instance.handler.get(eventsFlag).booleanValue()) {
                // Hand the loader's request info and listener to the loaded ad's event dispatcher
                AdEventConfig eventConfig = interstitialAd.response.eventConfig;
                RequestInfo requestBuilder = this.loader.requestBuilder;
                eventConfig.dispatcher.requestBuilder = requestBuilder;
                AdEventListener adListener = this.loader.adListener;
                eventConfig.dispatcher.adListener = adListener;
            }
            this.callback.onAdLoaded(interstitialAd);
            Flag<Boolean> reportFlag = Flags.LOAD_EVENTS_ENABLED;
            if (ServiceLocator.instance.handler.get(reportFlag).booleanValue()) {
                this.loader.executor.execute(new NotifyLoadedTask(this));
                this.loader.executor.execute(new RecordLoadedTask(this));
            }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // Wrapping happens outside the lock, so the lookup on the builder's signal sources doesn't
        // hold the loader's monitor.
        AdResponseParcel wrap = AdErrors.wrap(th, this.executor.getSignalSources().message);
        synchronized (this.loader) {
            this.loader.pendingLoad = null;
            ((InterstitialRequestBuilder) this.executor).eventManager.get().post(new PostErrorEvent(wrap));
            Flag<Boolean> reportFlag = Flags.LOAD_EVENTS_ENABLED;
            if (ServiceLocator.instance.handler.get(reportFlag).booleanValue()) {
                this.loader.executor.execute(new DeliverSignalTask(this, wrap));
                this.loader.executor.execute(new SubmitTask(this, wrap));
            }
            AdErrors.logError(wrap.errorCode, th, "InterstitialAdLoader.onFailure");
            this.callback.onAdFailed();
        }
    }
}
