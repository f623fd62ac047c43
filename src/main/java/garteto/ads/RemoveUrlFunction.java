/*
 * Takes a cache record for the incoming key under the store's lock, copies its response headers
 * and clears the stored ones. When both a handle and ad info exist, it builds an ad loader, starts
 * a load (or an immediate failure), schedules it with a cache-hit event and attaches listeners.
 * The returned future completes at once and does not wait for that load.
 */
package garteto.ads;

import garteto.util.Preconditions;

public final class RemoveUrlFunction implements AsyncFunction {

    public final CacheHolder cache;
    public final RequestConfigWrapper config;
    public final TransportFactory transport;

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        CacheHolder cacheHolder = this.cache;
        RequestConfigWrapper config = this.config;
        TransportFactory transportFactory = this.transport;
        ResultHolder request = (ResultHolder) input;
        EquatableKey cacheKey = request.result;
        AdInfoParcel adInfo = request.error;
        CacheEntryHandle handle = null;
        if (cacheKey != null) {
            CacheStore store = (CacheStore) cacheHolder.store;
            // The lookup, the stats counters, the header reset and the update all run under the
            // store's own lock, so they form one step for other code that locks the same store.
            synchronized (store) {
                CacheRecord record = store.records.get(cacheKey);
                if (record != null) {
                    handle = record.createHandle();
                    // A record whose handle is null counts as expired, yet its headers are still
                    // copied and reset, and update runs with a null handle.
                    if (handle == null) {
                        store.stats.expiredCount += 1;
                    }
                    ResponseRecord response = record.response;
                    // The copy is taken before clearing, so update receives the old header values
                    // while the stored ones end disabled with a count of zero.
                    CloneableOptions headersCopy = (CloneableOptions) response.headers.clone();
                    CloneableOptions headers = response.headers;
                    headers.enabled = false;
                    headers.count = 0;
                    store.update(handle, headersCopy);
                } else {
                    store.stats.missCount += 1;
                    // A miss still calls update, with two nulls.
                    store.update(null, null);
                }
            }
        }

        ListenableFuture future;
        if (cacheKey == null) {
            future = Preconditions.immediateFuture(null);
        } else {
            if (handle != null && adInfo != null) {
                AdLoader adLoader = ((AdLoaderComponent) transportFactory.create(config.config).build()).getAdapter();

                TaskScheduler scheduler = adLoader.signalRequestFactory;
                final CacheEvent event = CacheEvent.NOTIFY_CACHE_HIT;
                final ImageLoader imageLoader = adLoader.imageLoader;

                ListenableFuture loadedFuture;
                // An empty label makes a failed future, which is still scheduled, so both
                // listeners see the failure.
                if (ActivityFinder.isEmpty(adInfo.label)) {
                    AdError error = new AdError(ErrorCode.INVALID_REQUEST, "Pool key missing from removeUrl call.");
                    loadedFuture = new ImmediateFuture.Failed<>(error);
                } else {
                    loadedFuture = imageLoader.load(adInfo, new LoadStartCallback(imageLoader), new ConfigRequestHandler(imageLoader),
                            EmptyStreamConverter.instance);
                }
                SwitchParams hitFuture = scheduler.schedule(event, loadedFuture).build();

                hitFuture.addListener(new ChainedListener<>(hitFuture, new VoidCallbackAdapter(adLoader)), adLoader.callbackExecutor);
                ResultCallback callback = cache.callback;

                hitFuture.addListener(new ChainedListener<>(hitFuture, callback), cache.executor);
            }

            // With no handle or no ad info, the bundle is still returned, carrying whatever handle
            // the lookup produced.
            future = Preconditions.immediateFuture(new AdLoadingBundle<>(cacheKey, adInfo, handle));
        }

        return future;
    }

    public RemoveUrlFunction(CacheHolder cache, RequestConfigWrapper requestConfig, TransportFactory transportFactory) {
        this.cache = cache;
        this.config = requestConfig;
        this.transport = transportFactory;
    }
}
