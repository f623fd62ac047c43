/*
 * Loads rewarded ads one at a time. loadAd checks the ad unit, then fills the shared config
 * builder with the unit, a rewarded size and the request. It snapshots that config into a payload
 * and passes it to the request loader, with createResponse as the factory for the component
 * builder. The returned future is kept as the pending load, and a listener on the executor reports
 * its result to the caller's callback. The config builder and the pending load are guarded by this
 * object's lock, which loadAd holds.
 */
package garteto.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import garteto.util.Preconditions;

public final class RewardedAdLoader2 implements AdLoaderBridge<RewardedAdController> {
    public final Context context;
    public final Executor executor;
    public final RequestLoader<TaskProvider, RewardedAdController> loader;
    public final TrackingInfo rewardedListener;
    public final ComponentSource signalSource;

    /**
     * Overwritten on every load, so it may only be used while holding this object's lock, as
     * loadAd does.
     */
    @GuardedBy("this")
    public final RequestConfigBuilder rewardedConfig;
    public final SignalHelper signalHelper;

    /**
     * The pending ad load task.
     */
    @GuardedBy("this")
    public ListenableFuture<RewardedAdController> pendingLoad;

    public RewardedAdLoader2(Context context,
                             Executor executor,
                             ComponentSource signalSource,
                             RequestLoader<TaskProvider, RewardedAdController> loader,
                             SignalHelper signalHelper,
                             RequestConfigBuilder rewardedAdConfig,
                             TrackingInfo rewardedListener) {
        this.context = context;
        this.executor = executor;
        this.signalSource = signalSource;
        this.loader = loader;
        this.signalHelper = signalHelper;
        this.rewardedConfig = rewardedAdConfig;
        this.rewardedListener = rewardedListener;
    }

    @Override
    public final synchronized boolean loadAd(AdSizeParcel adSizeParcel,
                                String adUnitId,
                                BaseHolder adLoader,
                                AdLoadCallback<? super RewardedAdController> listener) throws RemoteException {
        if (adLoader instanceof NoArgsEvent) {
            NoArgsEvent event = (NoArgsEvent) adLoader;
        }
        // A null unit is reported asynchronously by posting an invalid-unit task to the executor.
        // The call returns false and leaves the pending load untouched.
        if (adUnitId == null) {
            Preconditions.logError("Ad unit ID should not be null for rewarded video ad.");
            executor.execute(
                    new InvalidAdUnitTask(this));
            return false;
        }
        // A new load is refused with false while the previous one is still running. A finished or
        // absent previous load lets the new one start.
        if (pendingLoad != null && !pendingLoad.isDone()) {
            return false;
        }
        Preconditions.applyOptions(context, adSizeParcel.options);
        RequestConfigBuilder rewardedAdConfig = rewardedConfig;
        rewardedAdConfig.adUnitId = adUnitId;
        rewardedAdConfig.adSize = AdSize.createRewarded();
        rewardedAdConfig.request = adSizeParcel;
        // The built config becomes the payload's owner, and the raw payload stays null on this
        // path.
        ServiceConfig2 adConfigSnapshot = rewardedAdConfig.build();
        PayloadHolder request = new PayloadHolder();
        request.owner = adConfigSnapshot;
        request.rawPayload = null;
        ListenableFuture<RewardedAdController> task = loader.load(
                new RequestConfigWrapper(request),
                this::createResponse);
        // Stored before the listener is attached, so canShow and the in-flight check see the task
        // even if it completes immediately.
        pendingLoad = task;
        // When the task completes, the chained listener runs on the executor. It passes the
        // outcome to the result callback together with the caller's listener and this payload.
        task.addListener(
                new ChainedListener<>(task,
                        new LoadResultCallback(this, listener, request)),
                executor);
        return true;
    }

    /**
     * Expects the PayloadHolder built in loadAd and a component source that is a Source, otherwise
     * the casts throw. A null source throws a NullPointerException through throw null.
     */
    public final RewardedComponentBuilder createResponse(PayloadContract requestParams) {
        PayloadHolder data = (PayloadHolder) requestParams;
        Source source = (Source) signalSource;
        if (source == null) {
            throw null;
        }
        RewardedComponentBuilder ad = new RewardedComponentBuilder(source,
                null);
        // The service config combines this loader's context and tracking info with the payload's
        // owner and raw payload. A new, empty callback registry is also attached.
        ServiceConfig.Builder builder = new ServiceConfig.Builder();
        builder.context = context;
        builder.dependency = data.owner;
        builder.tag = data.rawPayload;
        builder.trackingInfo = rewardedListener;
        ad.serviceConfig = builder.build();
        ad.callbackRegistry = new CallbackRegistry.Builder().build();
        return ad;
    }

    @Override
    public final boolean canShow() {
        ListenableFuture<RewardedAdController> loadTask = pendingLoad;
        return loadTask != null && !loadTask.isDone();
    }
}
