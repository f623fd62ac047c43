/*
 * Base for app-open ad loading: loadAd runs on the main thread, fills a shared request builder,
 * and asks componentBuilderFactory for a future ad, handing it createComponentBuilder as the hook
 * that makes each request component. The future is kept in pendingLoad, and a listener wired to
 * the executor forwards its outcome to the caller's callback. createComponentBuilder picks either
 * a bare callback registry or one wired to a child RequestFactory, depending on a flag, and leaves
 * the actual builder to the subclass's buildComponent.
 */
package garteto.ads;

import garteto.advertisingid.ParcelHelper;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import garteto.util.Preconditions;

public abstract class AppOpenAdManager2<AppOpenAd extends AdPresenterBase, AppOpenRequestComponent extends RequestComponent<AppOpenAd>, AppOpenRequestComponentBuilder extends RequestBuilder<AppOpenRequestComponent>>
        implements AdLoaderBridge<AppOpenAd>
{
    public final Context context;

    public final Executor executor;

    public final ComponentFactory componentFactory;

    /**
     * Created once in the constructor and wrapped in a new ContainerHolder for every component
     * built, so all loads from this manager share one FrameLayout.
     */
    public final ViewGroup adContainer;

    public final ComponentBuilderProvider<AppOpenRequestComponent, AppOpenAd> componentBuilderFactory;

    public final RequestFactory requestFactory;

    /**
     * Reused across loads: loadAd overwrites its adUnitId, adSize and request before each build().
     */
    @GuardedBy("this")
    public final RequestConfigBuilder adRequestParams;

    @Nullable
    @GuardedBy("this")
    public ListenableFuture<AppOpenAd> pendingLoad;

    public AppOpenAdManager2(
            Context context,
            Executor executor,
            ComponentFactory componentFactory,
            ComponentBuilderProvider<AppOpenRequestComponent, AppOpenAd> componentFactory2,
            RequestFactory requestFactory,
            RequestConfigBuilder adRequestParams)
    {
        super();
        this.context = context;
        this.executor = executor;
        this.componentFactory = componentFactory;
        this.componentBuilderFactory = componentFactory2;
        this.requestFactory = requestFactory;
        this.adRequestParams = adRequestParams;
        adContainer = new FrameLayout(context);
    }

    @Override
    public final synchronized boolean loadAd(AdSizeParcel adRequestParcel, String adUnitId, BaseHolder holder, AdLoadCallback< ? super AppOpenAd> loadCallback) throws RemoteException {
        // Runs before any other check.
        ParcelHelper.checkMainThread("loadAd must be called on the main UI thread.");
        if (adUnitId == null) {
            Preconditions.logWarning("Ad unit ID should not be null for app open ad.");
            // The caller gets false at once, while the error itself is reported later by the task
            // queued on the executor.
            executor.execute(new AdUnitIdErrorTask(this));
            return false;
        } else if (pendingLoad != null) {
            return false;
        } else {
            Preconditions.checkAdContext(context, adRequestParcel.adMetadata);

            adRequestParams.adUnitId = adUnitId;
            // App open requests always use the interstitial size. The caller's parcel is kept
            // separately in request.
            adRequestParams.adSize = AdSize.createInterstitial();
            adRequestParams.request = adRequestParcel;
            ServiceConfig2 serviceConfig = adRequestParams.build();
            DelegateHolder delegateHolder = new DelegateHolder(serviceConfig);
            // createComponentBuilder casts whatever config it receives to DelegateHolder, so the
            // factory must pass a DelegateHolder into this hook.
            ListenableFuture<AppOpenAd> future = componentBuilderFactory.create(new RequestConfigWrapper(delegateHolder), this::createComponentBuilder);
            pendingLoad = future;
            AppOpenLoadListener loadListener = new AppOpenLoadListener(this, loadCallback, delegateHolder);
            // The listener is registered with the executor rather than the calling thread.
            future.addListener(new ChainedListener<>(future, loadListener), executor);
            return true;
        }
    }

    /**
     * Synchronized on the same lock as loadAd, so it cannot run while loadAd is filling the shared
     * builder.
     */
    public final synchronized AppOpenRequestComponentBuilder createComponentBuilder(BaseRequestConfig requestConfig) {
        DelegateHolder delegateHolder = (DelegateHolder) requestConfig;
        Flag<Boolean> simpleBuilderFlag = AdFlags3.APP_OPEN_SIMPLE_BUILDER;
        // With the flag on, the component gets an empty callback registry, so no listener sees the
        // load's events through it.
        if (ServiceLocator.instance.handler.getFlag(simpleBuilderFlag).booleanValue()) {
            // Build the component without any registered callbacks
            ContainerHolder containerHolder = new ContainerHolder(adContainer);
            ServiceConfig.Builder serviceModuleBuilder = new ServiceConfig.Builder();
            serviceModuleBuilder.context = context;
            serviceModuleBuilder.dependency = delegateHolder.delegate;
            return buildComponent(containerHolder, serviceModuleBuilder.build(), new CallbackRegistry.Builder().build());
        }
        RequestFactory parentFactory = this.requestFactory;
        // A child factory that shares the parent's requestParams and links back to the parent; it
        // serves as the listener for all four kinds of events, each wrapped with the executor, and
        // also as the dispatcher.
        RequestFactory childFactory = new RequestFactory(parentFactory.requestParams);
        childFactory.parent = parentFactory;
        CallbackRegistry.Builder callbackRegistryBuilder = new CallbackRegistry.Builder();
        callbackRegistryBuilder.adEventListeners.add(new ExecutorHolder<>(childFactory, executor));
        callbackRegistryBuilder.adLoadListeners.add(new ExecutorHolder<>(childFactory, executor));
        callbackRegistryBuilder.adMetadataListeners.add(new ExecutorHolder<>(childFactory, executor));
        callbackRegistryBuilder.appEventListeners.add(new ExecutorHolder<>(childFactory, executor));
        callbackRegistryBuilder.dispatcher = childFactory;
        ContainerHolder containerHolder = new ContainerHolder(adContainer);
        ServiceConfig.Builder serviceModuleBuilder = new ServiceConfig.Builder();
        serviceModuleBuilder.context = context;
        serviceModuleBuilder.dependency = delegateHolder.delegate;
        return buildComponent(containerHolder, serviceModuleBuilder.build(), callbackRegistryBuilder.build());
    }

    /**
     * Returns whether an ad load has been started and has not finished yet.
     */
    @Override
    public final boolean canShow() {
        Future future = pendingLoad;
        return future != null && !future.isDone();
    }

    /**
     * Subclass hook that turns the container, the service config and the callbacks into the
     * concrete request component builder.
     */
    public abstract AppOpenRequestComponentBuilder buildComponent(ContainerHolder containerHolder, ServiceConfig serviceConfig, CallbackRegistry callbackRegistry);

}
