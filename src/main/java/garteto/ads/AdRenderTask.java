/*
 * Turns one native ad response into a ready presenter. The constructor only stores its inputs.
 * call() blocks on two futures for the ad config and the loader, then builds a fresh set of
 * providers over the graph taken from the assembler. It merges each kind of listener into one
 * emitter and closes the presenter's dependency cycle with a delegating provider. It then hands
 * the listener bundle to the loader's registry, hooks a callback onto any pending load, and wires
 * viewport tracking to the ad's web view when one exists, before returning the presenter. Any
 * failure leaves call() unwrapped through a generic rethrow.
 */
package garteto.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * Implements the raw Callable type, so call() is declared to return Object; the value it produces
 * is the NativeAdPresenter taken from the presenter provider, or else an exception.
 */
public final class AdRenderTask implements Callable {

    /**
     * Supplies the graph through its source field; call() needs it non-null and needs the source
     * to be an AdComponentImpl.
     */
    public final NativeAdAssembler component;
    /**
     * Must complete with an AdConfig; call() blocks on it first and casts the result.
     */
    public final ListenableFuture adDataFuture;
    /**
     * Must complete with a RewardedAdLoader, whose listener registry, pending load and callback
     * executor call() uses after the graph is built.
     */
    public final ListenableFuture sessionDataFuture;
    public final AdRequest trackerFactory;
    public final ExperimentConfig loader;
    /**
     * Ad JSON given to the per-ad JSON module together with the loader; it feeds native assets,
     * the ad type and the renderer selector.
     */
    public final JSONObject params;

    @Override
    public final Object call() {
        // Every step sits in one try so that checked exceptions, such as those thrown by
        // Future.get, reach the caller through rethrow instead of being declared.
        try {
            NativeAdAssembler assembler = this.component;
            Future future0 = this.adDataFuture;
            Future future1 = this.sessionDataFuture;
            AdRequest adRequest = this.trackerFactory;
            ExperimentConfig experimentConfig = this.loader;
            JSONObject jSONObject = this.params;
            // throw null raises a NullPointerException, so a missing assembler fails the task
            // before either future is awaited.
            if (assembler == null) {
                throw null;
            }
            // Both gets block in order, ad config first; if a future failed, get throws
            // ExecutionException (or InterruptedException on interrupt), and the catch passes it
            // on as is.
            AdConfig adConfig = (AdConfig) future0.get();
            RewardedAdLoader rewardedAdLoader = (RewardedAdLoader) future1.get();
            AdComponent adComponent = assembler.source;
            // Three modules hold the per-ad inputs; every factory below that needs request data,
            // the ad config or the JSON reads them through these objects.
            AdRequestModule requestModule = new AdRequestModule(adRequest, experimentConfig, null);
            AdConfigModule configModule = new AdConfigModule(adConfig);
            NativeAdJsonModule jsonModule = new NativeAdJsonModule(jSONObject, rewardedAdLoader);
            // The cast throws ClassCastException for any other AdComponent implementation; this
            // graph supplies the context, app-level services and listener collections used below.
            AdComponentImpl graph = (AdComponentImpl) adComponent;
            if (graph == null) {
                throw null;
            }
            // One AdModule instance is given to the web-view click binding, the web-view overlay
            // binding and the app-event binding.
            AdModule adModule = new AdModule();
            // The viewability config, built from the app's ad settings, feeds both the active-view
            // listener and the active-view monitor.
            Provider viewabilityConfig = DoubleCheck.provider(new ViewabilityConfigFactory(graph.app.adSettings));
            // requestContext is passed to many factories below, so they all read request data from
            // the same requestModule.
            RequestContextFactory requestContext = new RequestContextFactory(requestModule);
            NativeJsonFactory nativeJson = new NativeJsonFactory(jsonModule);
            Provider assetMapper = DoubleCheck.provider(new AssetMapperFactory(requestContext, nativeJson));
            NativeAssetsFactory nativeAssets = new NativeAssetsFactory(jsonModule, assetMapper);
            Provider nativeAdAssets = DoubleCheck.provider(new NativeAdAssetsFactory(jsonModule, nativeAssets));
            Provider activeViewConfig = DoubleCheck.provider(new ActiveViewConfigFactory(requestContext,
                    graph.app.deviceInfo, nativeAdAssets, SharedInstanceFactoryHolder.INSTANCE));
            Provider activeViewTracker = DoubleCheck.provider(new ActiveViewTrackerFactory(graph.context, activeViewConfig));
            Provider activeViewListener = DoubleCheck.provider(new ActiveViewListenerFactory(activeViewConfig,
                    viewabilityConfig, (Provider) StaticInstanceFactoryHolder.INSTANCE));
            // The active-view monitor is reused by the click, lifecycle and visibility bindings
            // and by the renderer.
            Provider activeViewMonitor = DoubleCheck.provider(ActiveViewMonitorFactory.create(viewabilityConfig,
                    activeViewTracker, graph.app.backgroundExecutor, activeViewListener, graph.app.scheduler));
            Provider activeViewClickBinding = DoubleCheck.provider(new ActiveViewClickBindingFactory(activeViewMonitor,
                    (Provider) DefaultExecutorFactory.INSTANCE, nativeAdAssets));
            Provider webViewHost = DoubleCheck.provider(new WebViewHostFactory(graph.applicationContext, requestContext,
                    graph.app.webViewFactory));
            Provider webViewClickBinding = DoubleCheck.provider(new WebViewClickBindingFactory(adModule, webViewHost));
            // In every set builder here the first argument equals the number of values.add calls
            // and the second the number of collections.add calls; here there is one single binding
            // and three listener collections. Change both counts together when adding a listener.
            ResultBuilder clickSet = MergedSetFactory.createSetBuilder(1, 3);
            clickSet.collections.add(graph.componentClickListeners);
            clickSet.collections.add(graph.moduleClickListeners);
            clickSet.collections.add(activeViewClickBinding);
            clickSet.values.add(webViewClickBinding);
            Provider clickEmitter = DoubleCheck.provider(new AdClickEmitterFactory(clickSet.build()));
            // One loadTimer provider backs the impression, interaction, lifecycle, load, app-event
            // and failure bindings and the event hub; each of those bindings is built with the
            // background executor.
            Provider loadTimer = DoubleCheck.provider(AdLoadTimerFactory.INSTANCE);
            Provider loadTimerImpressionBinding = DoubleCheck.provider(new LoadTimerImpressionBindingFactory(loadTimer,
                    graph.app.backgroundExecutor));
            RequestParamsFactory requestParams = new RequestParamsFactory(requestModule);
            RequestConfigFactory requestConfig = new RequestConfigFactory(requestModule);
            Provider refreshPolicy = DoubleCheck.provider(new AdRefreshPolicyFactory(graph.app.loaderConfig,
                    graph.app.clock, requestContext, requestConfig));
            AdConfigValueFactory configValue = new AdConfigValueFactory(configModule);
            // The mediation adapter takes request, refresh and config inputs and is shared by the
            // impression, interaction, lifecycle, overlay and failure bindings.
            Provider mediationAdapter = DoubleCheck.provider(MediationAdapterFactory.create(graph.context,
                    (Provider) DefaultExecutorFactory.INSTANCE, graph.app.sdkConfig, requestParams, requestContext,
                    graph.mediationConfig, refreshPolicy, configValue, graph.app.versionInfo, graph.adUnitInfo,
                    graph.app.settingsStore));
            MediationImpressionBindingFactory mediationImpressionBinding = new MediationImpressionBindingFactory(mediationAdapter,
                    (Provider) DefaultExecutorFactory.INSTANCE);
            // Worked count: three values (the graph's impression listener, the load-timer binding
            // and the mediation binding) and two collections give createSetBuilder(3, 2).
            ResultBuilder impressionSet = MergedSetFactory.createSetBuilder(3, 2);
            impressionSet.values.add(graph.impressionListener);
            impressionSet.collections.add(graph.componentImpressionListeners);
            impressionSet.collections.add(graph.moduleImpressionListeners);
            impressionSet.values.add(loadTimerImpressionBinding);
            impressionSet.values.add(mediationImpressionBinding);
            Provider impressionEmitter = DoubleCheck.provider(new AdImpressionEmitterFactory(impressionSet.build()));
            // The third-party tracker and the URL pinger are paired in the tracker bindings for
            // interaction, lifecycle, video and failure events.
            Provider thirdPartyTracker = DoubleCheck.provider(ThirdPartyTrackerFactory.create(graph.context,
                    graph.app.appInfo, graph.app.displayInfo, requestParams, requestContext, graph.app.loaderConfig));
            Provider urlPinger = DoubleCheck.provider(UrlPingerFactory.create(graph.context, graph.app.appInfo,
                    requestParams, requestContext, graph.app.loaderConfig, graph.app.locationInfo, graph.nativeConfig));
            Provider trackerInteractionBinding = DoubleCheck.provider(new TrackerInteractionBindingFactory(
                    thirdPartyTracker, (Provider) DefaultExecutorFactory.INSTANCE, urlPinger));
            Provider loadTimerInteractionBinding = DoubleCheck.provider(new LoadTimerInteractionBindingFactory(loadTimer,
                    graph.app.backgroundExecutor));
            MediationInteractionBindingFactory mediationInteractionBinding = new MediationInteractionBindingFactory(
                    mediationAdapter, (Provider) DefaultExecutorFactory.INSTANCE);
            ResultBuilder interactionSet = MergedSetFactory.createSetBuilder(5, 2);
            interactionSet.values.add(graph.interactionListener);
            interactionSet.values.add(graph.secondaryInteractionListener);
            interactionSet.collections.add(graph.componentInteractionListeners);
            interactionSet.collections.add(graph.moduleInteractionListeners);
            interactionSet.values.add(trackerInteractionBinding);
            interactionSet.values.add(loadTimerInteractionBinding);
            interactionSet.values.add(mediationInteractionBinding);
            Provider interactionEmitter = DoubleCheck.provider(new AdInteractionEmitterFactory(interactionSet.build()));
            Provider activeViewLifecycleBinding = DoubleCheck.provider(new ActiveViewLifecycleBindingFactory(
                    activeViewMonitor, (Provider) DefaultExecutorFactory.INSTANCE, nativeAdAssets));
            Provider trackerLifecycleBinding = DoubleCheck.provider(new TrackerLifecycleBindingFactory(thirdPartyTracker,
                    (Provider) DefaultExecutorFactory.INSTANCE, urlPinger));
            Provider loadTimerLifecycleBinding = DoubleCheck.provider(new LoadTimerLifecycleBindingFactory(loadTimer,
                    graph.app.backgroundExecutor));
            Provider loadTimerLoadBinding = DoubleCheck.provider(new LoadTimerLoadBindingFactory(loadTimer,
                    graph.app.backgroundExecutor));
            Provider nativeAdState = DoubleCheck.provider(NativeAdStateFactory.INSTANCE);
            NativeAdStateLoadBindingFactory nativeAdStateLoadBinding = new NativeAdStateLoadBindingFactory(nativeAdState,
                    (Provider) DefaultExecutorFactory.INSTANCE);
            // The load emitter built from this set also reads requestContext, and it is fed back
            // into the lifecycle set through loadEmitterLifecycleBinding.
            ResultBuilder loadSet = MergedSetFactory.createSetBuilder(2, 1);
            loadSet.collections.add(graph.loadListeners);
            loadSet.values.add(loadTimerLoadBinding);
            loadSet.values.add(nativeAdStateLoadBinding);
            Provider loadEmitter = DoubleCheck.provider(new AdLoadEmitterFactory(loadSet.build(), requestContext));
            LoadEmitterLifecycleBindingFactory loadEmitterLifecycleBinding = new LoadEmitterLifecycleBindingFactory(loadEmitter,
                    (Provider) DefaultExecutorFactory.INSTANCE);
            MediationLifecycleBindingFactory mediationLifecycleBinding = new MediationLifecycleBindingFactory(mediationAdapter,
                    (Provider) DefaultExecutorFactory.INSTANCE);
            AdConfigAssetsFactory configAssets = new AdConfigAssetsFactory(configModule);
            Provider assetLoader = DoubleCheck.provider(new AssetLoaderFactory(configAssets, nativeAssets));
            AssetLoaderLifecycleBindingFactory assetLoaderLifecycleBinding = new AssetLoaderLifecycleBindingFactory(jsonModule,
                    assetLoader);
            // Largest set: seven single bindings and three collections, with the active-view
            // lifecycle binding added as a collection rather than a value.
            ResultBuilder lifecycleSet = MergedSetFactory.createSetBuilder(7, 3);
            lifecycleSet.values.add(graph.lifecycleListener);
            lifecycleSet.values.add(graph.secondaryLifecycleListener);
            lifecycleSet.collections.add(graph.componentLifecycleListeners);
            lifecycleSet.collections.add(graph.moduleLifecycleListeners);
            lifecycleSet.collections.add(activeViewLifecycleBinding);
            lifecycleSet.values.add(trackerLifecycleBinding);
            lifecycleSet.values.add(loadTimerLifecycleBinding);
            lifecycleSet.values.add(loadEmitterLifecycleBinding);
            lifecycleSet.values.add(mediationLifecycleBinding);
            lifecycleSet.values.add(assetLoaderLifecycleBinding);
            Provider lifecycleEmitter = DoubleCheck.provider(new AdLifecycleEmitterFactory(lifecycleSet.build()));
            Provider metadataTracker = DoubleCheck.provider(new MetadataTrackerFactory(requestContext, graph.app.clock));
            MetadataBindingFactory metadataBinding = new MetadataBindingFactory(metadataTracker,
                    (Provider) DefaultExecutorFactory.INSTANCE);
            ResultBuilder metadataSet = MergedSetFactory.createSetBuilder(1, 1);
            metadataSet.collections.add(graph.metadataListeners);
            metadataSet.values.add(metadataBinding);
            DoubleCheck.provider(new AdMetadataEmitterFactory(metadataSet.build()));
            Provider webViewOverlayBinding = DoubleCheck.provider(new WebViewOverlayBindingFactory(adModule, webViewHost));
            MediationOverlayBindingFactory mediationOverlayBinding = new MediationOverlayBindingFactory(mediationAdapter,
                    (Provider) DefaultExecutorFactory.INSTANCE);
            ResultBuilder overlaySet = MergedSetFactory.createSetBuilder(6, 3);
            overlaySet.values.add(graph.overlayListener);
            overlaySet.values.add(graph.secondaryOverlayListener);
            overlaySet.values.add(graph.tertiaryOverlayListener);
            overlaySet.collections.add(graph.componentOverlayListeners);
            overlaySet.collections.add(graph.moduleOverlayListeners);
            overlaySet.collections.add(graph.sharedOverlayListeners);
            overlaySet.values.add(graph.extraOverlayListener);
            overlaySet.values.add(webViewOverlayBinding);
            overlaySet.values.add(mediationOverlayBinding);
            Provider overlayEmitter = DoubleCheck.provider(new AdOverlayEmitterFactory(overlaySet.build()));
            // App events get an impression forwarder built on the impression emitter, so the
            // impression and app-event paths share that emitter.
            Provider impressionForwarder = DoubleCheck.provider(new ImpressionForwarderFactory(impressionEmitter));
            AppEventBindingFactory appEventBinding = new AppEventBindingFactory(adModule, impressionForwarder);
            Provider loadTimerAppEventBinding = DoubleCheck.provider(new LoadTimerAppEventBindingFactory(loadTimer,
                    graph.app.backgroundExecutor));
            ResultBuilder appEventSet = MergedSetFactory.createSetBuilder(2, 1);
            appEventSet.collections.add(graph.appEventListeners);
            appEventSet.values.add(appEventBinding);
            appEventSet.values.add(loadTimerAppEventBinding);
            Provider appEventEmitter = DoubleCheck.provider(new AppEventEmitterFactory(appEventSet.build()));
            // createSetBuilder(0, 1) here and (1, 0) below show that a set may hold only
            // collections or only values.
            ResultBuilder videoEventSet = MergedSetFactory.createSetBuilder(0, 1);
            videoEventSet.collections.add(graph.videoEventListeners);
            DoubleCheck.provider(new VideoEventEmitterFactory(videoEventSet.build()));
            Provider trackerVideoBinding = DoubleCheck.provider(new TrackerVideoBindingFactory(thirdPartyTracker,
                    (Provider) DefaultExecutorFactory.INSTANCE, urlPinger));
            ResultBuilder videoTrackingSet = MergedSetFactory.createSetBuilder(1, 0);
            videoTrackingSet.values.add(trackerVideoBinding);
            DoubleCheck.provider(new VideoTrackingEmitterFactory(videoTrackingSet.build()));
            Provider loadTimerFailureBinding = DoubleCheck.provider(new LoadTimerFailureBindingFactory(loadTimer,
                    graph.app.backgroundExecutor));
            MediationFailureBindingFactory mediationFailureBinding = new MediationFailureBindingFactory(mediationAdapter,
                    (Provider) DefaultExecutorFactory.INSTANCE);
            ResultBuilder failureSet = MergedSetFactory.createSetBuilder(2, 1);
            failureSet.collections.add(graph.failureListeners);
            failureSet.values.add(loadTimerFailureBinding);
            failureSet.values.add(mediationFailureBinding);
            // The failure emitter factory is not wrapped; it goes straight into
            // FailureReporterFactory together with the tracker failure set.
            AdFailureEmitterFactory failureEmitter = new AdFailureEmitterFactory(failureSet.build());
            Provider trackerFailureBinding = DoubleCheck.provider(new TrackerFailureBindingFactory(thirdPartyTracker,
                    (Provider) DefaultExecutorFactory.INSTANCE, urlPinger));
            ResultBuilder failureTrackingSet = MergedSetFactory.createSetBuilder(1, 0);
            failureTrackingSet.values.add(trackerFailureBinding);
            DoubleCheck.provider(new FailureReporterFactory(failureEmitter, failureTrackingSet.build(),
                    (Provider) DefaultExecutorFactory.INSTANCE));
            RequestIdFactory requestId = new RequestIdFactory(requestModule);
            RequestLoggerFactory requestLogger = new RequestLoggerFactory(requestContext, requestId, graph.requestTracker);
            // The event hub combines the click and overlay emitters, the graph's impression
            // reporter, a request logger and the load timer, and it becomes the first input of the
            // presenter factory.
            AdEventHubFactory eventHub = AdEventHubFactory.create(requestParams, requestContext, clickEmitter, overlayEmitter,
                    graph.impressionReporter, requestLogger, loadTimer);
            NativeAdTypeFactory nativeAdType = new NativeAdTypeFactory(jsonModule);
            Provider mediaViewController = DoubleCheck.provider(new MediaViewControllerFactory(nativeAdType,
                    graph.app.scheduler));
            Provider activeViewVisibilityBinding = DoubleCheck.provider(new ActiveViewVisibilityBindingFactory(
                    activeViewMonitor, (Provider) DefaultExecutorFactory.INSTANCE, nativeAdAssets));
            ResultBuilder visibilitySet = MergedSetFactory.createSetBuilder(0, 2);
            visibilitySet.collections.add(graph.visibilityListeners);
            visibilitySet.collections.add(activeViewVisibilityBinding);
            Provider visibilityMonitor = DoubleCheck.provider(new AdVisibilityMonitorFactory(graph.applicationContext,
                    visibilitySet.build(), requestContext));
            // The renderer takes the lifecycle and interaction emitters, the active-view monitor
            // and the visibility monitor, so all of them must exist before it; rendererSelector
            // then pairs it with the JSON module.
            Provider nativeAdRenderer = DoubleCheck.provider(new NativeAdRendererFactory(graph.applicationContext,
                    graph.messageHandlerRegistry, nativeJson, nativeAdType, configAssets, graph.app.versionInfo,
                    lifecycleEmitter, interactionEmitter, requestContext, graph.app.deviceInfo, graph.nativeAdOptions,
                    activeViewMonitor, mediaViewController, graph.app.scheduler, visibilityMonitor, graph.app.clock));
            RendererSelectorFactory rendererSelector = new RendererSelectorFactory(jsonModule, nativeAdRenderer);
            // The image loader config and loader are shared by the asset downloader and the
            // active-view unit binder.
            Provider imageLoaderConfig = DoubleCheck.provider(new ImageLoaderConfigFactory(graph.app.deviceInfo,
                    SharedInstanceFactoryHolder.INSTANCE));
            Provider imageLoader = DoubleCheck.provider(new ImageLoaderFactory(imageLoaderConfig,
                    graph.app.backgroundExecutor, graph.applicationContext, graph.app.scheduler));
            AssetDownloaderFactory assetDownloader = new AssetDownloaderFactory(graph.renderingConfig, nativeAdType, imageLoader,
                    rendererSelector);
            AssetValidatorFactory assetValidator = new AssetValidatorFactory(graph.renderingConfig, nativeAdType);
            AssetParserFactory assetParser = new AssetParserFactory(configAssets);
            Provider parsedAssets = DoubleCheck.provider(new ParsedAssetsFactory(assetParser));
            // nativeAdBuilder gathers the download, validation and parsing steps and is consumed
            // by both the view binder and the presenter.
            NativeAdBuilderFactory nativeAdBuilder = NativeAdBuilderFactory.create(graph.adLoadConfig, graph.nativeAdOptions,
                    nativeAssets, configAssets, assetDownloader, assetValidator, graph.app.backgroundExecutor,
                    (Provider) DefaultExecutorFactory.INSTANCE, parsedAssets);
            // Filled in below, once the presenter graph that depends on it has been built.
            DelegatingProvider presenter = new DelegatingProvider<>();
            // The click, impression and view-event reporters, the asset click handler and the view
            // binder receive the presenter provider while it still has no delegate; only the
            // provider object is handed over at this point.
            Provider clickReporter = DoubleCheck.provider(new ClickReporterFactory(requestId, presenter, configAssets));
            Provider impressionReporter = DoubleCheck.provider(new ImpressionReporterFactory(requestId, presenter,
                    configAssets));
            Provider viewEventReporter = DoubleCheck.provider(new ViewEventReporterFactory(requestId, presenter,
                    configAssets));
            Provider assetClickHandler = DoubleCheck.provider(new AssetClickHandlerFactory(presenter, configAssets));
            Provider viewBinder = DoubleCheck.provider(new NativeAdViewBinderFactory(graph.context, configAssets,
                    nativeAdBuilder, presenter));
            AdConfigContextFactory configContext = new AdConfigContextFactory(configModule, graph.context, graph.nativeAdOptions);
            // The presenter factory takes those reporters, the handler and the view binder as
            // inputs, which is why the delegate can be set only after they exist; this closes the
            // cycle, and the final presenter.get() returns this delegate's instance.
            DelegatingProvider.setDelegate(presenter,
                    DoubleCheck.provider(NativeAdPresenterFactory.create(eventHub, graph.app.backgroundExecutor, configAssets,
                    rendererSelector, nativeAdBuilder, nativeAssets, graph.messageHandlerRegistry, clickReporter,
                    impressionReporter, viewEventReporter, assetClickHandler, viewBinder, configContext,
                    graph.app.versionInfo, graph.app.deviceInfo, graph.context, parsedAssets, nativeAdState,
                    graph.app.eventLogger)));
            Provider listenerBundleProvider = DoubleCheck.provider(new ListenerBundleFactory(interactionEmitter,
                    impressionEmitter, graph.overlayManager, appEventEmitter, graph.videoController, requestContext,
                    requestConfig));
            Provider viewportInfo = DoubleCheck.provider(new ViewportInfoFactory(graph.applicationContext,
                    requestContext));
            Provider activeViewUnitBinderProvider = DoubleCheck.provider(new ActiveViewUnitBinderFactory(
                    graph.app.backgroundExecutor, imageLoader, viewportInfo));
            // The custom click handler gets the graph's message registry, the ad config and loader
            // read back from the modules, and a lazy wrapper around viewBinder.
            MessageHandlerRegistry messageHandlers = MessageHandlerModule.provideRegistry(graph.registrySource);
            AdConfig moduleAdConfig = configModule.adConfig;
            // checkNotNull rejects a null config or loader before the handler is built; both
            // values come from the futures awaited above.
            garteto.common.Checks.checkNotNull(moduleAdConfig);
            RewardedAdLoader moduleLoader = jsonModule.rewardedAdLoader;
            garteto.common.Checks.checkNotNull(moduleLoader);
            ValueProvider3 lazyViewBinder = DoubleCheck.lazy(viewBinder);
            CustomClickHandler customClickHandler = new CustomClickHandler(messageHandlers, moduleAdConfig, moduleLoader,
                    lazyViewBinder);
            // The handler is registered under /nativeAdCustomClick only when its target is
            // non-null; otherwise this task adds no handler for that path.
            if (customClickHandler.target != null) {
                customClickHandler.handlerRegistry.register("/nativeAdCustomClick", customClickHandler);
            }
            // This is the first get on the bundle provider in this method; the bundle's
            // interaction, overlay, app-event, video and impression parts are then copied into the
            // loader's registry.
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
            // getClass() works as a null check: a null impression source throws
            // NullPointerException before it is wrapped.
            impressionSource.getClass();
            ImpressionCallback impressionCallback = new ImpressionCallback(impressionSource);
            // All five registry fields are written while holding the registry's monitor, so code
            // that also locks the registry sees them change as a group.
            synchronized (listenerRegistry) {
                listenerRegistry.interactionSource = interactionSource;
                listenerRegistry.overlayManager = overlayManager;
                listenerRegistry.appEventSource = appEventSource;
                listenerRegistry.videoController = videoController;
                listenerRegistry.impressionCallback = impressionCallback;
            }
            ExperimentConfig bundleExperimentConfig = listenerBundle.experimentConfig;
            RequestConfiguration requestConfiguration = listenerBundle.requestConfiguration;
            // The pendingLoad check and read happen under the loader's lock. With no pending load
            // nothing is attached; otherwise a result callback built from the bundle's experiment
            // and request configuration is added, to run on the loader's callback executor.
            synchronized (rewardedAdLoader) {
                if (rewardedAdLoader.pendingLoad != null) {
                    ListenableFuture pendingLoad = rewardedAdLoader.pendingLoad;
                    RenderResultCallback loadResultCallback = new RenderResultCallback(bundleExperimentConfig, requestConfiguration);
                    Executor callbackExecutor = rewardedAdLoader.callbackExecutor;
                    pendingLoad.addListener(new ChainedListener<>(pendingLoad, loadResultCallback), callbackExecutor);
                }
            }
            // The binder is fetched before the web view is checked, so a null binder fails with
            // NullPointerException even when the ad has no web view; without a web view no unit
            // tracking is wired.
            ActiveViewUnitBinder activeViewUnitBinder = (ActiveViewUnitBinder) activeViewUnitBinderProvider.get();
            AdWebView adWebView = adConfig.getAdWebView();
            if (activeViewUnitBinder == null) {
                throw null;
            }
            if (adWebView != null) {
                // The monitor is pointed at the web view's view before its listeners are added;
                // all three listeners run on the binder's executor.
                activeViewUnitBinder.viewportMonitor.setView(adWebView.getView());
                activeViewUnitBinder.viewportMonitor.addVisibilityListener(new VisibilityChangeAdapter(adWebView),
                        activeViewUnitBinder.executor);
                activeViewUnitBinder.viewportMonitor.addVisibilityListener(new ViewportChangeAdapter(adWebView),
                        activeViewUnitBinder.executor);
                activeViewUnitBinder.viewportMonitor.addVisibilityListener(activeViewUnitBinder.visibilityHandler,
                        activeViewUnitBinder.executor);
                // The visibility handler keeps the web view, and the two JavaScript callbacks let
                // page code start and stop tracking through the same binder.
                activeViewUnitBinder.visibilityHandler.webView = adWebView;
                adWebView.addJavascriptCallback("/trackActiveViewUnit", new TrackActiveViewHandler(activeViewUnitBinder));
                adWebView.addJavascriptCallback("/untrackActiveViewUnit", new UntrackActiveViewHandler(activeViewUnitBinder));
            }
            // The cast fixes the result type of the raw Callable.
            return (NativeAdPresenter) presenter.get();
        } catch (Throwable thrown) {
            // rethrow always throws, so return null only satisfies the compiler; the original
            // Throwable, checked or not, reaches the caller unwrapped.
            rethrow(thrown);
            return null;
        }
    }

    /**
     * The unchecked cast to T is erased, and at the call site T is inferred as RuntimeException,
     * so a checked exception can leave call() without a throws clause.
     */
    private static <T extends Throwable> void rethrow(Throwable thr) throws T {
            throw (T) thr;
        }

    /**
     * Stores the inputs without checks; a null input or a wrong future result only surfaces when
     * call() runs.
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
