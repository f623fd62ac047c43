package garteto.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * Builds one native ad's providers after both futures resolve, wires listeners into the loader and
 * returns the presenter. Every call creates new factories, so only providers taken from the
 * component are shared between calls.
 */
public final class AdRenderTask implements Callable {

    public final NativeAdAssembler component;
    /**
     * Blocked on in call(). Its result must be an AdConfig, or the cast there fails.
     */
    public final ListenableFuture adDataFuture;
    /**
     * Blocked on in call(). Its result must be a RewardedAdLoader, whose listener registry and
     * pending load are wired at the end of call().
     */
    public final ListenableFuture sessionDataFuture;
    public final AdRequest trackerFactory;
    public final ExperimentConfig loader;
    public final JSONObject params;

    @Override
    public final Object call() {
        try {
            NativeAdAssembler assembler = this.component;
            Future future0 = this.adDataFuture;
            Future future1 = this.sessionDataFuture;
            AdRequest adRequest = this.trackerFactory;
            ExperimentConfig experimentConfig = this.loader;
            JSONObject jSONObject = this.params;
            // throw null raises NullPointerException. This check comes before the futures are
            // read, so a missing assembler fails without waiting on them.
            if (assembler == null) {
                throw null;
            }
            // Both get() calls block this thread until the results exist. A failed or interrupted
            // wait throws ExecutionException or InterruptedException, and the catch rethrows it
            // unchanged.
            AdConfig adConfig = (AdConfig) future0.get();
            RewardedAdLoader rewardedAdLoader = (RewardedAdLoader) future1.get();
            AdComponent adComponent = assembler.source;
            AdRequestModule requestModule = new AdRequestModule(adRequest, experimentConfig, null);
            AdConfigModule configModule = new AdConfigModule(adConfig);
            NativeAdJsonModule jsonModule = new NativeAdJsonModule(jSONObject, rewardedAdLoader);
            // The cast throws ClassCastException for any other AdComponent implementation. A null
            // source passes the cast and is caught by the check below.
            AdComponentImpl graph = (AdComponentImpl) adComponent;
            if (graph == null) {
                throw null;
            }
            AdModule adModule = new AdModule();
            DependencyProvider viewabilityConfig = ScopedProviders.cache(new ViewabilityConfigFactory(graph.app.adSettings));
            RequestContextFactory requestContext = new RequestContextFactory(requestModule);
            NativeJsonFactory nativeJson = new NativeJsonFactory(jsonModule);
            DependencyProvider assetMapper = ScopedProviders.cache(new AssetMapperFactory(requestContext, nativeJson));
            NativeAssetsFactory nativeAssets = new NativeAssetsFactory(jsonModule, assetMapper);
            DependencyProvider nativeAdAssets = ScopedProviders.cache(new NativeAdAssetsFactory(jsonModule, nativeAssets));
            DependencyProvider activeViewConfig = ScopedProviders.cache(new ActiveViewConfigFactory(requestContext,
                    graph.app.deviceInfo, nativeAdAssets, SharedInstanceFactoryHolder.INSTANCE));
            DependencyProvider activeViewTracker = ScopedProviders.cache(new ActiveViewTrackerFactory(graph.context, activeViewConfig));
            DependencyProvider activeViewListener = ScopedProviders.cache(new ActiveViewListenerFactory(activeViewConfig,
                    viewabilityConfig, (DependencyProvider) StaticInstanceFactoryHolder.INSTANCE));
            DependencyProvider activeViewMonitor = ScopedProviders.cache(ActiveViewMonitorFactory.create(viewabilityConfig,
                    activeViewTracker, graph.app.backgroundExecutor, activeViewListener, graph.app.scheduler));
            DependencyProvider activeViewClickBinding = ScopedProviders.cache(new ActiveViewClickBindingFactory(activeViewMonitor,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE, nativeAdAssets));
            DependencyProvider webViewHost = ScopedProviders.cache(new WebViewHostFactory(graph.applicationContext, requestContext,
                    graph.app.webViewFactory));
            DependencyProvider webViewClickBinding = ScopedProviders.cache(new WebViewClickBindingFactory(adModule, webViewHost));
            // The builder arguments are the counts of individual and collection providers added
            // next, here 1 and 3. Every set below follows this rule: keep both counts equal to the
            // adds when changing a set.
            ProviderSetBuilder clickSet = ProviderSet.builder(1, 3);
            clickSet.collectionProviders.add(graph.componentClickListeners);
            clickSet.collectionProviders.add(graph.moduleClickListeners);
            // The active view click binding goes into the collection list, so it contributes a
            // group of listeners rather than one.
            clickSet.collectionProviders.add(activeViewClickBinding);
            clickSet.individualProviders.add(webViewClickBinding);
            DependencyProvider clickEmitter = ScopedProviders.cache(new AdClickEmitterFactory(clickSet.build()));
            DependencyProvider loadTimer = ScopedProviders.cache(AdLoadTimerFactory.INSTANCE);
            DependencyProvider loadTimerImpressionBinding = ScopedProviders.cache(new LoadTimerImpressionBindingFactory(loadTimer,
                    graph.app.backgroundExecutor));
            RequestParamsFactory requestParams = new RequestParamsFactory(requestModule);
            RequestConfigFactory requestConfig = new RequestConfigFactory(requestModule);
            DependencyProvider refreshPolicy = ScopedProviders.cache(new AdRefreshPolicyFactory(graph.app.loaderConfig,
                    graph.app.clock, requestContext, requestConfig));
            AdConfigValueFactory configValue = new AdConfigValueFactory(configModule);
            DependencyProvider mediationAdapter = ScopedProviders.cache(MediationAdapterFactory.create(graph.context,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE, graph.app.sdkConfig, requestParams, requestContext,
                    graph.mediationConfig, refreshPolicy, configValue, graph.app.versionInfo, graph.adUnitInfo,
                    graph.app.settingsStore));
            MediationImpressionBindingFactory mediationImpressionBinding = new MediationImpressionBindingFactory(mediationAdapter,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE);
            ProviderSetBuilder impressionSet = ProviderSet.builder(3, 2);
            impressionSet.individualProviders.add(graph.impressionListener);
            impressionSet.collectionProviders.add(graph.componentImpressionListeners);
            impressionSet.collectionProviders.add(graph.moduleImpressionListeners);
            impressionSet.individualProviders.add(loadTimerImpressionBinding);
            impressionSet.individualProviders.add(mediationImpressionBinding);
            DependencyProvider impressionEmitter = ScopedProviders.cache(new AdImpressionEmitterFactory(impressionSet.build()));
            DependencyProvider thirdPartyTracker = ScopedProviders.cache(ThirdPartyTrackerFactory.create(graph.context,
                    graph.app.appInfo, graph.app.displayInfo, requestParams, requestContext, graph.app.loaderConfig));
            DependencyProvider urlPinger = ScopedProviders.cache(UrlPingerFactory.create(graph.context, graph.app.appInfo,
                    requestParams, requestContext, graph.app.loaderConfig, graph.app.locationInfo, graph.nativeConfig));
            DependencyProvider trackerInteractionBinding = ScopedProviders.cache(new TrackerInteractionBindingFactory(
                    thirdPartyTracker, (DependencyProvider) ExecutorFactoryHolder.INSTANCE, urlPinger));
            DependencyProvider loadTimerInteractionBinding = ScopedProviders.cache(new LoadTimerInteractionBindingFactory(loadTimer,
                    graph.app.backgroundExecutor));
            MediationInteractionBindingFactory mediationInteractionBinding = new MediationInteractionBindingFactory(
                    mediationAdapter, (DependencyProvider) ExecutorFactoryHolder.INSTANCE);
            ProviderSetBuilder interactionSet = ProviderSet.builder(5, 2);
            interactionSet.individualProviders.add(graph.interactionListener);
            interactionSet.individualProviders.add(graph.secondaryInteractionListener);
            interactionSet.collectionProviders.add(graph.componentInteractionListeners);
            interactionSet.collectionProviders.add(graph.moduleInteractionListeners);
            interactionSet.individualProviders.add(trackerInteractionBinding);
            interactionSet.individualProviders.add(loadTimerInteractionBinding);
            interactionSet.individualProviders.add(mediationInteractionBinding);
            DependencyProvider interactionEmitter = ScopedProviders.cache(new AdInteractionEmitterFactory(interactionSet.build()));
            DependencyProvider activeViewLifecycleBinding = ScopedProviders.cache(new ActiveViewLifecycleBindingFactory(
                    activeViewMonitor, (DependencyProvider) ExecutorFactoryHolder.INSTANCE, nativeAdAssets));
            DependencyProvider trackerLifecycleBinding = ScopedProviders.cache(new TrackerLifecycleBindingFactory(thirdPartyTracker,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE, urlPinger));
            DependencyProvider loadTimerLifecycleBinding = ScopedProviders.cache(new LoadTimerLifecycleBindingFactory(loadTimer,
                    graph.app.backgroundExecutor));
            DependencyProvider loadTimerLoadBinding = ScopedProviders.cache(new LoadTimerLoadBindingFactory(loadTimer,
                    graph.app.backgroundExecutor));
            DependencyProvider nativeAdState = ScopedProviders.cache(NativeAdStateFactory.INSTANCE);
            NativeAdStateLoadBindingFactory nativeAdStateLoadBinding = new NativeAdStateLoadBindingFactory(nativeAdState,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE);
            ProviderSetBuilder loadSet = ProviderSet.builder(2, 1);
            loadSet.collectionProviders.add(graph.loadListeners);
            loadSet.individualProviders.add(loadTimerLoadBinding);
            loadSet.individualProviders.add(nativeAdStateLoadBinding);
            DependencyProvider loadEmitter = ScopedProviders.cache(new AdLoadEmitterFactory(loadSet.build(), requestContext));
            LoadEmitterLifecycleBindingFactory loadEmitterLifecycleBinding = new LoadEmitterLifecycleBindingFactory(loadEmitter,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE);
            MediationLifecycleBindingFactory mediationLifecycleBinding = new MediationLifecycleBindingFactory(mediationAdapter,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE);
            AdConfigAssetsFactory configAssets = new AdConfigAssetsFactory(configModule);
            DependencyProvider assetLoader = ScopedProviders.cache(new AssetLoaderFactory(configAssets, nativeAssets));
            AssetLoaderLifecycleBindingFactory assetLoaderLifecycleBinding = new AssetLoaderLifecycleBindingFactory(jsonModule,
                    assetLoader);
            ProviderSetBuilder lifecycleSet = ProviderSet.builder(7, 3);
            lifecycleSet.individualProviders.add(graph.lifecycleListener);
            lifecycleSet.individualProviders.add(graph.secondaryLifecycleListener);
            lifecycleSet.collectionProviders.add(graph.componentLifecycleListeners);
            lifecycleSet.collectionProviders.add(graph.moduleLifecycleListeners);
            lifecycleSet.collectionProviders.add(activeViewLifecycleBinding);
            lifecycleSet.individualProviders.add(trackerLifecycleBinding);
            lifecycleSet.individualProviders.add(loadTimerLifecycleBinding);
            lifecycleSet.individualProviders.add(loadEmitterLifecycleBinding);
            lifecycleSet.individualProviders.add(mediationLifecycleBinding);
            lifecycleSet.individualProviders.add(assetLoaderLifecycleBinding);
            DependencyProvider lifecycleEmitter = ScopedProviders.cache(new AdLifecycleEmitterFactory(lifecycleSet.build()));
            DependencyProvider metadataTracker = ScopedProviders.cache(new MetadataTrackerFactory(requestContext, graph.app.clock));
            MetadataBindingFactory metadataBinding = new MetadataBindingFactory(metadataTracker,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE);
            ProviderSetBuilder metadataSet = ProviderSet.builder(1, 1);
            metadataSet.collectionProviders.add(graph.metadataListeners);
            metadataSet.individualProviders.add(metadataBinding);
            ScopedProviders.cache(new AdMetadataEmitterFactory(metadataSet.build()));
            DependencyProvider webViewOverlayBinding = ScopedProviders.cache(new WebViewOverlayBindingFactory(adModule, webViewHost));
            MediationOverlayBindingFactory mediationOverlayBinding = new MediationOverlayBindingFactory(mediationAdapter,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE);
            ProviderSetBuilder overlaySet = ProviderSet.builder(6, 3);
            overlaySet.individualProviders.add(graph.overlayListener);
            overlaySet.individualProviders.add(graph.secondaryOverlayListener);
            overlaySet.individualProviders.add(graph.tertiaryOverlayListener);
            overlaySet.collectionProviders.add(graph.componentOverlayListeners);
            overlaySet.collectionProviders.add(graph.moduleOverlayListeners);
            overlaySet.collectionProviders.add(graph.sharedOverlayListeners);
            overlaySet.individualProviders.add(graph.extraOverlayListener);
            overlaySet.individualProviders.add(webViewOverlayBinding);
            overlaySet.individualProviders.add(mediationOverlayBinding);
            DependencyProvider overlayEmitter = ScopedProviders.cache(new AdOverlayEmitterFactory(overlaySet.build()));
            DependencyProvider impressionForwarder = ScopedProviders.cache(new ImpressionForwarderFactory(impressionEmitter));
            AppEventBindingFactory appEventBinding = new AppEventBindingFactory(adModule, impressionForwarder);
            DependencyProvider loadTimerAppEventBinding = ScopedProviders.cache(new LoadTimerAppEventBindingFactory(loadTimer,
                    graph.app.backgroundExecutor));
            ProviderSetBuilder appEventSet = ProviderSet.builder(2, 1);
            appEventSet.collectionProviders.add(graph.appEventListeners);
            appEventSet.individualProviders.add(appEventBinding);
            appEventSet.individualProviders.add(loadTimerAppEventBinding);
            DependencyProvider appEventEmitter = ScopedProviders.cache(new AppEventEmitterFactory(appEventSet.build()));
            ProviderSetBuilder videoEventSet = ProviderSet.builder(0, 1);
            videoEventSet.collectionProviders.add(graph.videoEventListeners);
            ScopedProviders.cache(new VideoEventEmitterFactory(videoEventSet.build()));
            DependencyProvider trackerVideoBinding = ScopedProviders.cache(new TrackerVideoBindingFactory(thirdPartyTracker,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE, urlPinger));
            ProviderSetBuilder videoTrackingSet = ProviderSet.builder(1, 0);
            videoTrackingSet.individualProviders.add(trackerVideoBinding);
            ScopedProviders.cache(new VideoTrackingEmitterFactory(videoTrackingSet.build()));
            DependencyProvider loadTimerFailureBinding = ScopedProviders.cache(new LoadTimerFailureBindingFactory(loadTimer,
                    graph.app.backgroundExecutor));
            MediationFailureBindingFactory mediationFailureBinding = new MediationFailureBindingFactory(mediationAdapter,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE);
            ProviderSetBuilder failureSet = ProviderSet.builder(2, 1);
            failureSet.collectionProviders.add(graph.failureListeners);
            failureSet.individualProviders.add(loadTimerFailureBinding);
            failureSet.individualProviders.add(mediationFailureBinding);
            AdFailureEmitterFactory failureEmitter = new AdFailureEmitterFactory(failureSet.build());
            DependencyProvider trackerFailureBinding = ScopedProviders.cache(new TrackerFailureBindingFactory(thirdPartyTracker,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE, urlPinger));
            ProviderSetBuilder failureTrackingSet = ProviderSet.builder(1, 0);
            failureTrackingSet.individualProviders.add(trackerFailureBinding);
            ScopedProviders.cache(new FailureReporterFactory(failureEmitter, failureTrackingSet.build(),
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE));
            RequestIdFactory requestId = new RequestIdFactory(requestModule);
            RequestLoggerFactory requestLogger = new RequestLoggerFactory(requestContext, requestId, graph.requestTracker);
            AdEventHubFactory eventHub = AdEventHubFactory.create(requestParams, requestContext, clickEmitter, overlayEmitter,
                    graph.impressionReporter, requestLogger, loadTimer);
            NativeAdTypeFactory nativeAdType = new NativeAdTypeFactory(jsonModule);
            DependencyProvider mediaViewController = ScopedProviders.cache(new MediaViewControllerFactory(nativeAdType,
                    graph.app.scheduler));
            DependencyProvider activeViewVisibilityBinding = ScopedProviders.cache(new ActiveViewVisibilityBindingFactory(
                    activeViewMonitor, (DependencyProvider) ExecutorFactoryHolder.INSTANCE, nativeAdAssets));
            ProviderSetBuilder visibilitySet = ProviderSet.builder(0, 2);
            visibilitySet.collectionProviders.add(graph.visibilityListeners);
            visibilitySet.collectionProviders.add(activeViewVisibilityBinding);
            DependencyProvider visibilityMonitor = ScopedProviders.cache(new AdVisibilityMonitorFactory(graph.applicationContext,
                    visibilitySet.build(), requestContext));
            DependencyProvider nativeAdRenderer = ScopedProviders.cache(new NativeAdRendererFactory(graph.applicationContext,
                    graph.messageHandlerRegistry, nativeJson, nativeAdType, configAssets, graph.app.versionInfo,
                    lifecycleEmitter, interactionEmitter, requestContext, graph.app.deviceInfo, graph.nativeAdOptions,
                    activeViewMonitor, mediaViewController, graph.app.scheduler, visibilityMonitor, graph.app.clock));
            RendererSelectorFactory rendererSelector = new RendererSelectorFactory(jsonModule, nativeAdRenderer);
            DependencyProvider imageLoaderConfig = ScopedProviders.cache(new ImageLoaderConfigFactory(graph.app.deviceInfo,
                    SharedInstanceFactoryHolder.INSTANCE));
            DependencyProvider imageLoader = ScopedProviders.cache(new ImageLoaderFactory(imageLoaderConfig,
                    graph.app.backgroundExecutor, graph.applicationContext, graph.app.scheduler));
            AssetDownloaderFactory assetDownloader = new AssetDownloaderFactory(graph.renderingConfig, nativeAdType, imageLoader,
                    rendererSelector);
            AssetValidatorFactory assetValidator = new AssetValidatorFactory(graph.renderingConfig, nativeAdType);
            AssetParserFactory assetParser = new AssetParserFactory(configAssets);
            DependencyProvider parsedAssets = ScopedProviders.cache(new ParsedAssetsFactory(assetParser));
            NativeAdBuilderFactory nativeAdBuilder = NativeAdBuilderFactory.create(graph.adLoadConfig, graph.nativeAdOptions,
                    nativeAssets, configAssets, assetDownloader, assetValidator, graph.app.backgroundExecutor,
                    (DependencyProvider) ExecutorFactoryHolder.INSTANCE, parsedAssets);
            // Filled in below, once the presenter graph that depends on it has been built.
            DelegatingProvider presenter = new DelegatingProvider<>();
            // These reporters and the view binder are given presenter before it has a delegate.
            // This breaks the cycle in which the presenter factory needs them and they need the
            // presenter. Nothing may resolve presenter until setDelegate below has run.
            DependencyProvider clickReporter = ScopedProviders.cache(new ClickReporterFactory(requestId, presenter, configAssets));
            DependencyProvider impressionReporter = ScopedProviders.cache(new ImpressionReporterFactory(requestId, presenter,
                    configAssets));
            DependencyProvider viewEventReporter = ScopedProviders.cache(new ViewEventReporterFactory(requestId, presenter,
                    configAssets));
            DependencyProvider assetClickHandler = ScopedProviders.cache(new AssetClickHandlerFactory(presenter, configAssets));
            DependencyProvider viewBinder = ScopedProviders.cache(new NativeAdViewBinderFactory(graph.context, configAssets,
                    nativeAdBuilder, presenter));
            AdConfigContextFactory configContext = new AdConfigContextFactory(configModule, graph.context, graph.nativeAdOptions);
            // This must follow the creation of every provider that takes presenter, because the
            // presenter factory needs them. It must also come before any presenter.get(),
            // including the one in the return.
            DelegatingProvider.setDelegate(presenter,
                    ScopedProviders.cache(NativeAdPresenterFactory.create(eventHub, graph.app.backgroundExecutor, configAssets,
                    rendererSelector, nativeAdBuilder, nativeAssets, graph.messageHandlerRegistry, clickReporter,
                    impressionReporter, viewEventReporter, assetClickHandler, viewBinder, configContext,
                    graph.app.versionInfo, graph.app.deviceInfo, graph.context, parsedAssets, nativeAdState,
                    graph.app.eventLogger)));
            DependencyProvider listenerBundleProvider = ScopedProviders.cache(new ListenerBundleFactory(interactionEmitter,
                    impressionEmitter, graph.overlayManager, appEventEmitter, graph.videoController, requestContext,
                    requestConfig));
            DependencyProvider viewportInfo = ScopedProviders.cache(new ViewportInfoFactory(graph.applicationContext,
                    requestContext));
            DependencyProvider activeViewUnitBinderProvider = ScopedProviders.cache(new ActiveViewUnitBinderFactory(
                    graph.app.backgroundExecutor, imageLoader, viewportInfo));
            MessageHandlerRegistry messageHandlers = MessageHandlerModule.provideRegistry(graph.registrySource);
            AdConfig moduleAdConfig = configModule.adConfig;
            // These are the two future results held by the modules above. They are checked here,
            // before the click handler and any listener is wired.
            garteto.common.Checks.checkNotNull(moduleAdConfig);
            RewardedAdLoader moduleLoader = jsonModule.rewardedAdLoader;
            garteto.common.Checks.checkNotNull(moduleLoader);
            // The view binder is handed to the handler as a lazy wrapper rather than resolved
            // here.
            LazyValue lazyViewBinder = ScopedProviders.lazy(viewBinder);
            CustomClickHandler customClickHandler = new CustomClickHandler(messageHandlers, moduleAdConfig, moduleLoader,
                    lazyViewBinder);
            // Without a target the handler is not registered, so "/nativeAdCustomClick" messages
            // find no handler for this ad.
            if (customClickHandler.target != null) {
                customClickHandler.handlerRegistry.register("/nativeAdCustomClick", customClickHandler);
            }
            // A null bundle raises NullPointerException through throw null before any listener
            // reaches the registry.
            ListenerBundle listenerBundle = (ListenerBundle) listenerBundleProvider.get();
            if (listenerBundle == null) {
                throw null;
            }
            AdListenerRegistry listenerRegistry = rewardedAdLoader.listenerRegistry;
            InteractionSource interactionSource = listenerBundle.interactionSource;
            OverlayManager overlayManager = listenerBundle.overlayManager;
            AppEventSource appEventSource = listenerBundle.appEventSource;
            VideoController videoController = listenerBundle.videoController;
            ImpressionSource impressionSource = listenerBundle.impressionSource;
            // getClass() serves as a null check. A null impression source fails here rather than
            // later, inside the callback.
            impressionSource.getClass();
            ImpressionCallback impressionCallback = new ImpressionCallback(impressionSource);
            // All five fields are written under the registry's own lock. A reader that
            // synchronizes on it never sees a mix of old and new listeners.
            synchronized (listenerRegistry) {
                listenerRegistry.interactionSource = interactionSource;
                listenerRegistry.overlayManager = overlayManager;
                listenerRegistry.appEventSource = appEventSource;
                listenerRegistry.videoController = videoController;
                listenerRegistry.impressionCallback = impressionCallback;
            }
            ExperimentConfig bundleExperimentConfig = listenerBundle.experimentConfig;
            RequestConfiguration requestConfiguration = listenerBundle.requestConfiguration;
            // The null check and the read of pendingLoad happen under the loader's lock. Code that
            // takes the same lock cannot swap or clear the load between them. With no load
            // pending, no result callback is attached.
            synchronized (rewardedAdLoader) {
                if (rewardedAdLoader.pendingLoad != null) {
                    ListenableFuture pendingLoad = rewardedAdLoader.pendingLoad;
                    LoadResultCallback loadResultCallback = new LoadResultCallback(bundleExperimentConfig, requestConfiguration);
                    Executor callbackExecutor = rewardedAdLoader.callbackExecutor;
                    // The callback runs on the loader's callbackExecutor once pendingLoad
                    // completes, not on this thread.
                    pendingLoad.addListener(new CallbackRunnable<>(pendingLoad, loadResultCallback), callbackExecutor);
                }
            }
            // Resolved before the web view check, so the binder is built even when there is no web
            // view to bind.
            ActiveViewUnitBinder activeViewUnitBinder = (ActiveViewUnitBinder) activeViewUnitBinderProvider.get();
            AdWebView adWebView = adConfig.getAdWebView();
            if (activeViewUnitBinder == null) {
                throw null;
            }
            // Without an ad web view none of the active view wiring happens, and the presenter is
            // still returned.
            if (adWebView != null) {
                // All three visibility listeners are called on the binder's executor, not on this
                // thread.
                activeViewUnitBinder.viewportMonitor.setView(adWebView.getView());
                activeViewUnitBinder.viewportMonitor.addVisibilityListener(new VisibilityChangeAdapter(adWebView),
                        activeViewUnitBinder.executor);
                activeViewUnitBinder.viewportMonitor.addVisibilityListener(new ViewportChangeAdapter(adWebView),
                        activeViewUnitBinder.executor);
                activeViewUnitBinder.viewportMonitor.addVisibilityListener(activeViewUnitBinder.visibilityHandler,
                        activeViewUnitBinder.executor);
                activeViewUnitBinder.visibilityHandler.webView = adWebView;
                // These two routes let the web view start and stop active view tracking through
                // the same binder.
                adWebView.registerHandler("/trackActiveViewUnit", new TrackActiveViewHandler(activeViewUnitBinder));
                adWebView.registerHandler("/untrackActiveViewUnit", new UntrackActiveViewHandler(activeViewUnitBinder));
            }
            // Resolved through the delegate set above.
            return (NativeAdPresenter) presenter.get();
        } catch (Throwable thrown) {
            rethrow(thrown);
            // Unreachable, because rethrow always throws. The return only satisfies the compiler.
            return null;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site and erased at runtime. So the cast never
     * fails, and thr is thrown unchanged without being declared or wrapped.
     */
    private static <T extends Throwable> void rethrow(Throwable thr) throws T {
            throw (T) thr;
        }

    /**
     * Stores the inputs without any checks. The assembler null check and the waits on the futures
     * happen only in call().
     */
    public AdRenderTask(NativeAdAssembler component, ListenableFuture adDataFuture, ListenableFuture sessionDataFuture,
            AdRequest trackerFactory, ExperimentConfig loader, JSONObject params) {
        this.component = component;
        this.adDataFuture = adDataFuture;
        this.sessionDataFuture = sessionDataFuture;
        this.trackerFactory = trackerFactory;
        this.loader = loader;
        this.params = params;
    }
}
