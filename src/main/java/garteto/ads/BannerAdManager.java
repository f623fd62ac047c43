/*
 * Manages banner ad loads for a single FrameLayout container. The constructor builds a
 * RefreshScheduler from the factory's suppliers and fixes the ad size on the shared request
 * builder. loadAd rejects a null unit id or a load still in progress, fills the builder, and can
 * refuse a rewarded size behind a flag. Otherwise it builds a banner component with a short or a
 * full set of listeners, stores the component's signal-stream future as pendingLoad, and attaches
 * a SignalLoadListener on the executor. isAdVisibleOnScreen checks the container's parent view
 * against the power and keyguard state.
 */
package garteto.ads;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

import garteto.util.Clock;
import garteto.util.Preconditions;
import garteto.webview.AdWebHelper;

public final class BannerAdManager implements AdLoaderBridge<AdResult> {

    public final Context context;

    public final Executor executor;

    /**
     * Built once in the constructor; the same instance is wrapped as the bannerPresenterService of
     * every component this manager builds.
     */
    public final RefreshScheduler refreshScheduler;

    public final ComponentFactory componentFactory;

    public final AppEventDispatcher adListener;

    public final EventListenerHolder eventListener;

    public final ViewGroup adContainer;

    @GuardedBy("this")
    public final RequestConfigBuilder adRequestParams;

    @GuardedBy("this")
    public ListenableFuture< AdResult > pendingLoad;

    /**
     * Not set by the constructor; loadAd reads it on each call and wraps it as the component's
     * delegateProvider.
     */
    public AdListenerHolder listener;

    public BannerAdManager(
            Context context,
            Executor executor,
            AdSize adSize,
            ComponentFactory componentFactory,
            AppEventDispatcher adListener,
            EventListenerHolder eventListener,
            RequestConfigBuilder adRequestParams)
    {
        super();
        this.context = context;
        this.executor = executor;
        this.componentFactory = componentFactory;
        this.adListener = adListener;
        this.eventListener = eventListener;
        this.adRequestParams = adRequestParams;
        // The cast means the constructor requires a ComponentFactoryImpl; any other
        // ComponentFactory throws ClassCastException here.
        ComponentFactoryImpl factory = (ComponentFactoryImpl) componentFactory;
        ScheduledExecutorService scheduledExecutorService = factory.executorSupplier.get();
        Clock clock = factory.clockSupplier.get();
        RefreshScheduler scheduler = new RefreshScheduler(scheduledExecutorService, clock);
        Preconditions.checkNotNull(scheduler);
        refreshScheduler = scheduler;
        adContainer = new FrameLayout(context);
        // The size is set only here; loadAd changes the unit id and request but keeps this size.
        adRequestParams.adSize = adSize;
    }

    @Override
    public final synchronized boolean loadAd(
            AdSizeParcel adRequestParcel,
            String adUnitId,
            BaseHolder holder,
            AdLoadCallback< ? super AdResult> adLoadNotifier) throws RemoteException
    {
        if (adUnitId == null) {
            Preconditions.logWarning("Ad unit ID should not be null for banner ad.");
            executor.execute(new BannerAdUnitIdErrorTask(this));
            return false;
        }
        // Because canShow also checks isDone, a new load may start as soon as the previous future
        // has completed.
        if (canShow()) {
            return false;
        }
        adRequestParams.adUnitId = adUnitId;
        adRequestParams.request = adRequestParcel;
        // Built before the size check, so even a refused load has already replaced the builder's
        // unit id and request.
        ServiceConfig2 serviceConfig = adRequestParams.build();
        // With the flag on, a size marked rewarded is refused: the error goes straight to
        // adListener on this thread, if one is set, and no pendingLoad is recorded.
        if (AdFlags.failInvalidAdSizeFlag.get().booleanValue() && this.adRequestParams.adSize.rewarded) {
            AppEventDispatcher appEventDispatcher = this.adListener;
            if (appEventDispatcher != null) {
                appEventDispatcher.onAdError(Preconditions.createAdError(ErrorCode.INVALID_AD_SIZE, null, null));
            }
            return false;
        } else {
            BannerComponentBuilder componentBuilder;
            ServiceModule.Builder serviceModuleBuilder;
            CallbackRegistry.Builder callbackRegistryBuilder;
            BannerComponent component;
            Flag<Boolean> simpleBuilderFlag = AdFlags3.BANNER_SIMPLE_BUILDER;
            // The flagged path registers only click and failure listeners; the other path also
            // registers state, impression, open, close, leave and video listeners, with
            // eventListener as a second state listener. Every other builder field is set the same
            // way in both paths.
            if (ServiceLocator.instance.handler.getFlag(simpleBuilderFlag).booleanValue()) {
                componentBuilder = componentFactory.newComponentBuilder();
                serviceModuleBuilder = new ServiceModule.Builder();
                serviceModuleBuilder.context = context;
                serviceModuleBuilder.serviceConfig = serviceConfig;
                componentBuilder.serviceModule = serviceModuleBuilder.build();
                callbackRegistryBuilder = new CallbackRegistry.Builder();
                callbackRegistryBuilder.addClickListener(this.adListener, executor);
                callbackRegistryBuilder.addFailureListener(this.adListener, executor);
                componentBuilder.callbackRegistry = callbackRegistryBuilder.build();
                componentBuilder.delegateProvider = new ListenerWrapper(listener);
                componentBuilder.signalStream = new KeyedModule(ModuleKeys.defaultKey, null);
                componentBuilder.bannerPresenterService = new SchedulerWrapper(refreshScheduler);
                componentBuilder.containerHolder = new ContainerHolder(adContainer);
                component = componentBuilder.buildComponent();
            } else {
                componentBuilder = componentFactory.newComponentBuilder();
                serviceModuleBuilder = new ServiceModule.Builder();
                serviceModuleBuilder.context = context;
                serviceModuleBuilder.serviceConfig = serviceConfig;
                componentBuilder.serviceModule = serviceModuleBuilder.build();
                callbackRegistryBuilder = new CallbackRegistry.Builder();
                callbackRegistryBuilder.addClickListener(this.adListener, executor);
                callbackRegistryBuilder.addStateListener(this.adListener, executor);
                callbackRegistryBuilder.addStateListener(eventListener, executor);
                callbackRegistryBuilder.impressionListeners.add(new ExecutorHolder<>(this.adListener, executor));
                callbackRegistryBuilder.addOpenListener(this.adListener, executor);
                callbackRegistryBuilder.addCloseListener(this.adListener, executor);
                callbackRegistryBuilder.addLeaveListener(this.adListener, executor);
                callbackRegistryBuilder.addFailureListener(this.adListener, executor);
                callbackRegistryBuilder.addVideoListener(this.adListener, executor);
                componentBuilder.callbackRegistry = callbackRegistryBuilder.build();
                componentBuilder.delegateProvider = new ListenerWrapper(listener);
                componentBuilder.signalStream = new KeyedModule(ModuleKeys.defaultKey, null);
                componentBuilder.bannerPresenterService = new SchedulerWrapper(refreshScheduler);
                componentBuilder.containerHolder = new ContainerHolder(adContainer);
                component = componentBuilder.buildComponent();
            }
            // The component's signal-stream future becomes the pending load that canShow watches.
            ListenableFuture listenableFuture = component.getSignalStream().getFuture();
            pendingLoad = listenableFuture;
            SignalLoadListener signalLoadListener = new SignalLoadListener(this, adLoadNotifier, component);
            ChainedListener chainedListener = new ChainedListener<>(listenableFuture, signalLoadListener);
            ((AbstractAdFuture) listenableFuture).delegate.addListener(chainedListener, executor);
            return true;
        }
    }

    public final boolean isAdVisibleOnScreen() {
        ViewParent viewParent = adContainer.getParent();
        // A detached container, or one whose parent is not a View, counts as not visible.
        if (!(viewParent instanceof View)) {
            return false;
        }
        View view = (View) viewParent;
        Context viewContext = view.getContext();
        Context applicationContext = viewContext.getApplicationContext();
        // Either service may end up null, when there is no application context or the keyguard
        // service is of another type; both are passed on to AdWebHelper as they are.
        PowerManager powerManager = applicationContext != null
                ? (PowerManager) applicationContext.getSystemService("power") : null;
        Object keyguardService = viewContext.getSystemService("keyguard");
        KeyguardManager keyguardManager = keyguardService instanceof KeyguardManager
                ? (KeyguardManager) keyguardService : null;
        return AdWebHelper.isViewVisible(view, powerManager, keyguardManager);
    }

    /**
     * Returns whether an ad load has been started and has not finished yet.
     */
    @Override
    public final synchronized boolean canShow() {
        ListenableFuture future = pendingLoad;
        return future != null && !future.isDone();
    }

}
