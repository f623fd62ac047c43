/*
 * Builds the dependency graph for one ad. The constructor assigns every provider field in
 * dependency order, drawing on the configuration, the registry and the enclosing AppComponent2's
 * providers. Listener providers are grouped by event type into merged sets, and each set feeds one
 * dispatcher factory. Each merged set combines ExecutorHolder providers built in this graph, most
 * of which pair a controller with DefaultExecutorFactory.INSTANCE or the shared executor, with set
 * providers exposed by appComponent. getController and getSession pass the same nine providers, in
 * the same order, to new objects; createExecutor assembles an InterstitialAd from the
 * configuration, the registry's web view and a newly built listener set. Every accessor reads
 * fields that the constructor assigns, so none can run before construction has finished.
 */
package garteto.ads;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import garteto.ads.AdCallback;
import garteto.common.AdUtils;
import garteto.util.Preconditions;
import garteto.media.video.VideoListener;
import garteto.reporting.ReportingService;

import org.json.JSONObject;

/**
 * Wires together the ad components, their listener sets and the providers they depend on.
 */
public final class DependencyGraph extends ComponentBase {
    /**
     * Parent component. It supplies the app and activity contexts, the shared executors, the SDK
     * settings and the externally contributed listener sets merged below. The accessor methods
     * also read its eventRouterProvider, contentFactoryProvider, core module and error reporter at
     * call time.
     */
    public final AppComponent2 appComponent;
    /**
     * One EmptyModule instance, handed to ConnectivityEventProducer, EntryExtraInfoListenerFactory
     * and EntryAdCallbackFactory, so all three of those bindings receive the same object for the
     * life of the graph.
     */
    public final EmptyModule entryRegistry = new EmptyModule();
    /**
     * Created with the graph and passed only to WebViewHookFactory, so it already exists when the
     * lifecycle hook set is built.
     */
    public final EventBus stateHolder = new EventBus();
    /**
     * Ad configuration. It feeds the config-derived factories in the constructor, and
     * createExecutor reads it again to derive a new AdRequestPair, two ExperimentConfig values and
     * a request string on each call.
     */
    public final AdapterConfig configuration;
    /**
     * Registry passed to the web view, ad view, banner view, timeout, context and loader
     * factories. createExecutor reads its webView field, calls its timeoutListeners method and
     * hands it to AdUtils.createLoader.
     */
    public final ModuleRegistry dispatcher;
    /**
     * Created by this graph and passed only to ReportingServiceFactory.
     */
    public final ServiceRegistry poolRegistry;
    /**
     * Created by this graph and passed only to ReportingClientFactory, which receives it directly
     * rather than as a provider.
     */
    public final Clock clock;
    /**
     * Holds the AdManagerProvider built from the configuration. More than a dozen factories below
     * read this field, which is why it is assigned first in the constructor.
     */
    public Provider<ExperimentConfig> clientProvider;
    /**
     * Raw-typed settings binding. It feeds the connectivity lifecycle hook and, later, the entry
     * extra-info listener.
     */
    public Provider settingsProvider;
    public Provider<ExecutorHolder<LifecycleHook>> sessionProvider;
    public Provider<LazyResultHolder> tokenProvider;
    public Provider<JSONObject> jsonProvider;
    public Provider<RequestParams> accountProvider;
    public Provider<Cache> cacheProvider;
    public Provider<ActiveViewTracker> storeProvider;
    public Provider<Orchestrator> loaderProvider;
    public Provider<Set<ExecutorHolder<LifecycleHook>>> sessionSetProvider;
    public Provider<AdWebView> webViewProvider;
    public Provider<AdWebViewClient> webViewClientProvider;
    public Provider<ExecutorHolder<LifecycleHook>> webViewHookProvider;
    /**
     * Merged set of the two lifecycle hooks built here plus three hook sets; it is the only input
     * of lifecycleListenersProvider.
     */
    public Provider<Set<ExecutorHolder<LifecycleHook>>> allLifecycleHooksProvider;
    public Provider<LifecycleListeners> lifecycleListenersProvider;
    /**
     * One DefaultHolder binding, paired with the shared executor to build the executor-based
     * click, ad, result, impression, ad-callback and ad-open listeners, and also placed in
     * createExecutor's AdContext.
     */
    public Provider<DefaultHolder> defaultHolderProvider;
    public Provider<ExecutorHolder<ClickListener>> executorClickListenerProvider;
    public Provider<AdRequestPair> adRequestPairProvider;
    public Provider<Defaults2> defaultsProvider;
    public Provider<ExecutorService> executorServiceProvider;
    public Provider<View> adViewProvider;
    public Provider<RenderingManager> renderingManagerProvider;
    public Provider<ExecutorHolder<ClickListener>> renderingClickListenerProvider;
    public Provider<MediationController> mediationControllerProvider;
    public Provider<AdapterController> adapterControllerProvider;
    public Provider<ExecutorHolder<Ad>> mediationAdListenerProvider;
    public Provider<ExecutorHolder<Ad>> executorAdListenerProvider;
    public Provider<ExecutorHolder<ResultListener>> executorResultListenerProvider;
    public Provider<Set<ExecutorHolder<ResultListener>>> allResultListenersProvider;
    public Provider<AdsStateController> adsStateControllerProvider;
    public Provider<ExecutorHolder<Ad>> stateAdListenerProvider;
    public Provider<ExecutorHolder<Ad>> renderingAdListenerProvider;
    public Provider<Set<ExecutorHolder<Ad>>> orchestratorAdListenerSetProvider;
    public Provider<Set<ExecutorHolder<Ad>>> allAdListenersProvider;
    /**
     * Wraps the merged ad listener set. getListener returns it, AdController and AdSession both
     * receive it, and the timeout tracker is built from it.
     */
    public Provider<Tracker> trackerProvider;
    /**
     * Built from the tracker and the scheduled executor. It backs the timeout click, load-event
     * and ad-open listener sets, and createExecutor passes it to the registry to obtain timeout
     * listeners.
     */
    public Provider<AdTimeoutTracker> timeoutTrackerProvider;
    public Provider<Set<ExecutorHolder<ClickListener>>> timeoutClickListenerSetProvider;
    public Provider<AdViewContext> adViewContextProvider;
    public Provider<View> bannerViewProvider;
    public Provider<BannerHolder> bannerHolderProvider;
    public Provider<ExecutorHolder<ClickListener>> bannerClickListenerProvider;
    public Provider<Set<ExecutorHolder<ClickListener>>> allClickListenersProvider;
    public Provider<ClickDispatcher> clickDispatcherProvider;
    public Provider<ExecutorHolder<ImpressionListener>> mediationImpressionListenerProvider;
    public Provider<ExecutorHolder<ImpressionListener>> executorImpressionListenerProvider;
    public Provider<ExecutorHolder<ImpressionListener>> renderingImpressionListenerProvider;
    public Provider<Set<ExecutorHolder<ImpressionListener>>> allImpressionListenersProvider;
    public Provider<ImpressionDispatcher> impressionDispatcherProvider;
    public Provider<AppEventHandler> appEventHandlerProvider;
    public Provider<ExecutorHolder<AppEventListener>> appEventListenerProvider;
    public Provider<Set<ExecutorHolder<AppEventListener>>> allAppEventListenersProvider;
    public Provider<AppEventDispatcher> appEventDispatcherProvider;
    public Provider<ExecutorHolder<ExtraInfoListener>> entryExtraInfoListenerProvider;
    public Provider<ExecutorHolder<ExtraInfoListener>> renderingExtraInfoListenerProvider;
    public Provider<WebViewLoader> webViewLoaderProvider;
    public Provider<ExecutorHolder<ExtraInfoListener>> loaderExtraInfoListenerProvider;
    public Provider<ExecutorHolder<ExtraInfoListener>> contextExtraInfoListenerProvider;
    public Provider<Set<ExecutorHolder<ExtraInfoListener>>> allExtraInfoListenersProvider;
    public Provider<ExtraInfo> extraInfoProvider;
    public Provider<SessionProvider> sessionSourceProvider;
    public Provider<ExecutorHolder<AdCallback>> entryAdCallbackProvider;
    public Provider<ExecutorHolder<AdCallback>> executorAdCallbackProvider;
    public Provider<Set<ExecutorHolder<AdCallback>>> orchestratorAdCallbackSetProvider;
    public Provider<ExecutorHolder<AdCallback>> loaderAdCallbackProvider;
    public Provider<Set<ExecutorHolder<AdCallback>>> allAdCallbacksProvider;
    public Provider<AdCallbackDispatcher> adCallbackDispatcherProvider;
    public Provider<Set<ExecutorHolder<VideoListener>>> allVideoListenersProvider;
    public Provider<VideoDispatcher> videoDispatcherProvider;
    public Provider<ExecutorHolder<LoadEventListener>> mediationLoadEventListenerProvider;
    public Provider<Set<ExecutorHolder<LoadEventListener>>> timeoutLoadEventListenerSetProvider;
    public Provider<Set<ExecutorHolder<LoadEventListener>>> allLoadEventListenersProvider;
    public Provider<LoadEventDispatcher> loadEventDispatcherProvider;
    public Provider<ExecutorHolder<AdOpenListener>> executorAdOpenListenerProvider;
    public Provider<ExecutorHolder<AdOpenListener>> renderingAdOpenListenerProvider;
    public Provider<Set<ExecutorHolder<AdOpenListener>>> timeoutAdOpenListenerSetProvider;
    public Provider<Set<ExecutorHolder<AdOpenListener>>> allAdOpenListenersProvider;
    public Provider<AdOpenDispatcher> adOpenDispatcherProvider;
    public Provider<ExecutorHolder<AdEventListener>> mediationAdEventListenerProvider;
    public Provider<Set<ExecutorHolder<AdEventListener>>> allAdEventListenersProvider;
    public Provider<AdEventDispatcher> adEventDispatcherProvider;
    public Provider<LifecycleMonitor> lifecycleMonitorProvider;
    public Provider<Set<ExecutorHolder<VisibilityListener>>> lifecycleVisibilityListenerSetProvider;
    public Provider<Set<ExecutorHolder<VisibilityListener>>> allVisibilityListenersProvider;
    public Provider<VisibilityDispatcher> visibilityDispatcherProvider;
    public Provider<CallbackCoordinator> callbackCoordinatorProvider;
    public Provider<Set<ExecutorHolder<PaidEventListener>>> orchestratorPaidEventListenerSetProvider;
    public Provider<Set<ExecutorHolder<PaidEventListener>>> allPaidEventListenersProvider;
    public Provider<PaidEventDispatcher> paidEventDispatcherProvider;
    public Provider<ReportingClient> reportingClientProvider;
    public Provider<ReportingService> reportingServiceProvider;
    public Provider<ExecutorHolder<AdShownListener>> adShownListenerProvider;
    public Provider<Set<ExecutorHolder<AdShownListener>>> allAdShownListenersProvider;
    public Provider<AdShownDispatcher> adShownDispatcherProvider;
    /**
     * Last binding built, because it takes dispatchers and providers assigned throughout the
     * constructor.
     */
    public Provider<AdRequestHandler> adRequestHandlerProvider;

    /**
     * Each statement reads only fields assigned earlier. Moving a binding above the fields it
     * reads would pass a null provider into a factory, because an unassigned Java field is null.
     */
    public DependencyGraph(AppComponent2 appComponent, AdapterConfig config, ModuleRegistry registry, AppModule module) {
        super();
        this.appComponent = appComponent;
        this.configuration = config;
        this.dispatcher = registry;
        poolRegistry = new ServiceRegistry();
        clock = new Clock();
        // Assigns clientProvider and keeps the concrete AdManagerProvider type, because
        // SettingsProviderFactory takes that type while later factories re-read the field as a
        // Provider of ExperimentConfig.
        AdManagerProvider experimentConfigFactory = (AdManagerProvider) (this.clientProvider = new AdManagerProvider(config));
        AppComponent2 component = this.appComponent;
        Provider<Context> appContext = component.appContext;
        Provider<SdkEnvironment> environment = component.source.environmentProvider;
        // Settings are built from the app context, the experiment config and the shared SDK
        // environment. The provider is kept raw-typed and reused by the connectivity hook and the
        // entry extra-info listener.
        Provider settings = this.settingsProvider = DoubleCheck.provider(
                new SettingsProviderFactory(appContext, experimentConfigFactory, environment));
        // Connectivity hook bound to the shared entryRegistry. It becomes one of the two single
        // values in the lifecycle hook set.
        this.sessionProvider = DoubleCheck.provider(new ConnectivityEventProducer(this.entryRegistry, settings));
        Provider<TimeSource> timeSource = this.appComponent.source.timeSourceProvider;
        // Token holder built from the shared time source. The active view tracker and the
        // orchestrator both read it, so it must come before them.
        this.tokenProvider = DoubleCheck.provider(new AdCacheProvider(timeSource));
        Provider<ExperimentConfig> clientConfig = this.clientProvider;
        // JSON provider derived from the experiment config. It is reused by the request params and
        // by the three orchestrator set factories for ad listeners, ad callbacks and paid events.
        Provider json = this.jsonProvider = DoubleCheck.provider(new ExternalVisibilityProvider(clientConfig));
        Provider<ExperimentConfig> clientConfig1 = this.clientProvider;
        Provider<SdkVersion> sdkVersion = this.appComponent.source.sdkVersionProvider;
        ClockFactory clockFactory = ClockFactoryHolder.INSTANCE;
        // Request params need the experiment config, the SDK version, the JSON provider and the
        // ClockFactoryHolder singleton, so this binding has to follow jsonProvider.
        Provider requestParams = this.accountProvider = DoubleCheck.provider(
                new AdSessionsManager(clientConfig1, sdkVersion, json, clockFactory));
        Provider<Context> activityContext = this.appComponent.activityContext;
        // The cache is built on the activity context rather than the app context, together with
        // the request params bound just above.
        this.cacheProvider = DoubleCheck.provider(new AdInAppReviewProvider(activityContext, requestParams));
        Provider<RequestParams> account = this.accountProvider;
        Provider<LazyResultHolder> token = this.tokenProvider;
        TimerFactory timerFactory = TimerFactoryHolder.INSTANCE;
        // The active view tracker takes the request params, the token holder and the
        // TimerFactoryHolder singleton, cast to a raw Provider so it fits the factory's parameter.
        Provider activeViewTracker = storeProvider = DoubleCheck.provider(
                new AdLoadingWatcher(account, token, (Provider) timerFactory));
        Provider<LazyResultHolder> token1 = this.tokenProvider;
        Provider<Cache> cache = this.cacheProvider;
        SharedComponent shared = this.appComponent.source;
        // The orchestrator, stored in loaderProvider, depends on the token holder, the cache, the
        // shared executor, the active view tracker and the shared flags. It later feeds the
        // orchestrator-based ad-listener, ad-callback and paid-event sets and the ad request
        // handler.
        Provider orchestrator = this.loaderProvider = DoubleCheck.provider(CurrentLocationProvider.create(token1, cache,
                shared.executorProvider, activeViewTracker, shared.flagsProvider));
        DefaultExecutorFactory backgroundExecutor = DefaultExecutorFactory.INSTANCE;
        Provider<JSONObject> json1 = this.jsonProvider;
        // Lifecycle hook set produced from the orchestrator on the background executor singleton,
        // with the JSON provider. It is added to the hook set as a collection, not as a single
        // value.
        this.sessionSetProvider = DoubleCheck.provider(
                new ExceptionRecorderFactory(orchestrator, (Provider) backgroundExecutor, json1));
        // The web view factory reads the registry. The client factory wraps it, and the raw
        // webViewProvider field is reused later by WebViewLoaderFactory.
        AdWebViewFactory webViewFactory = (AdWebViewFactory) (webViewProvider = new AdWebViewFactory(registry));
        AdWebViewClientFactory webViewClientFactory =
                (AdWebViewClientFactory) (webViewClientProvider = new AdWebViewClientFactory(webViewFactory));
        // The web view hook ties stateHolder to the web view client factory. Unlike the
        // connectivity hook, it is not passed through DoubleCheck.provider.
        this.webViewHookProvider = new WebViewHookFactory(stateHolder, webViewClientFactory);
        // builder(individual provider count, collection provider count)
        ResultBuilder hooksBuilder = MergedSetFactory.createSetBuilder(2, 3);
        // Two hook sets come from appComponent; the session hook set and the two single hooks come
        // from this graph. Values and collections go into separate lists, so interleaving the adds
        // does not mix them.
        Provider<Set<ExecutorHolder<LifecycleHook>>> firstHooks = this.appComponent.firstLifecycleHookSetProvider;
        hooksBuilder.collections.add(firstHooks);
        Provider<Set<ExecutorHolder<LifecycleHook>>> secondHooks = this.appComponent.secondLifecycleHookSetProvider;
        hooksBuilder.collections.add(secondHooks);
        Provider<ExecutorHolder<LifecycleHook>> sessionHook = this.sessionProvider;
        hooksBuilder.values.add(sessionHook);
        Provider<Set<ExecutorHolder<LifecycleHook>>> sessionHooks = this.sessionSetProvider;
        hooksBuilder.collections.add(sessionHooks);
        Provider<ExecutorHolder<LifecycleHook>> webViewHook = this.webViewHookProvider;
        hooksBuilder.values.add(webViewHook);
        // build() returns the merged set provider. It is stored as allLifecycleHooksProvider and
        // cast back to MergedSetFactory for SetOfProvidersFactory.
        MergedSetFactory lifecycleHooks = (MergedSetFactory) (allLifecycleHooksProvider = hooksBuilder.build());
        // LifecycleListeners wraps the merged hook set. getRequestParams returns it,
        // createExecutor's AdContext uses it, and the lifecycle monitor and the ad request handler
        // read it.
        this.lifecycleListenersProvider = DoubleCheck.provider(new SetOfProvidersFactory(lifecycleHooks));
        // Shared DefaultHolder binding from the DefaultHolderFactory singleton; each
        // executor-based listener below pairs it with appComponent's shared executor.
        Provider defaultHolder = this.defaultHolderProvider = DoubleCheck.provider(DefaultHolderFactory.INSTANCE);
        Provider<Executor> executor = this.appComponent.source.executorProvider;
        // Executor-based click listener. It is one of the five single values in the click listener
        // set.
        this.executorClickListenerProvider = DoubleCheck.provider(new AdsProvider(defaultHolder, executor));
        // Request-pair factory, not wrapped in DoubleCheck.provider. createExecutor calls
        // ServiceFactory2.create on the configuration directly instead of going through this
        // field.
        adRequestPairProvider = new ServiceFactory2(config);
        // Defaults factory built from the configuration and kept as its concrete type for
        // ServiceFactory13.
        ExecutorFactory3 defaultsFactory = (ExecutorFactory3) (defaultsProvider = new ExecutorFactory3(config));
        SharedComponent shared2 = this.appComponent.source;
        Provider<ConsentState> consent = shared2.consentProvider;
        Provider<DeviceInfo> deviceInfo = shared2.deviceInfoProvider;
        Provider<ExperimentConfig> clientConfig2 = this.clientProvider;
        // The ExecutorService binding needs consent, device info, the experiment config and the
        // concrete defaults factory.
        executorServiceProvider = DoubleCheck.provider(
                new ServiceFactory13(consent, deviceInfo, clientConfig2, defaultsFactory));
        // Ad view factory built from the registry; it is passed into the rendering manager below.
        AdViewFactory adViewFactory = (AdViewFactory) (adViewProvider = new AdViewFactory(registry));
        AppComponent2 component1 = this.appComponent;
        Provider<Context> activityContext1 = component1.activityContext;
        DefaultExecutorFactory backgroundExecutor1 = DefaultExecutorFactory.INSTANCE;
        SharedComponent shared3 = component1.source;
        // The rendering manager takes eleven inputs: activity context, background executor,
        // scheduled executor, request pair, experiment config, rendering config, executor service,
        // ad view factory, ad config, rendering flags and web view settings. It then backs the
        // rendering click, ad, impression, extra-info and ad-open listeners.
        Provider renderingManager = this.renderingManagerProvider = DoubleCheck.provider(RenderingManagerFactory.create(
                activityContext1, (Provider) backgroundExecutor1, shared3.scheduledExecutorProvider, adRequestPairProvider,
                this.clientProvider, component1.renderingConfigProvider, executorServiceProvider, adViewFactory,
                shared3.adConfigProvider, component1.renderingFlagsProvider, shared3.webViewSettingsProvider));
        DefaultExecutorFactory backgroundExecutor2 = DefaultExecutorFactory.INSTANCE;
        // Rendering click listener pairing the rendering manager with the background executor. It
        // stays unwrapped, like the other rendering listeners.
        this.renderingClickListenerProvider = new RenderingClickListenerFactory(renderingManager, (Provider) backgroundExecutor2);
        AppComponent2 component2 = this.appComponent;
        Provider<Context> activityContext2 = component2.activityContext;
        SharedComponent shared4 = component2.source;
        // The mediation and adapter controllers share the request id, the request pair, the
        // experiment config and consent. The mediation controller adds the mediation config, and
        // the adapter controller adds the adapter registry and adapter settings. Together they
        // back the mediation ad, impression, load-event and ad-event listeners.
        this.mediationControllerProvider = DoubleCheck.provider(MediationControllerFactory.create(activityContext2,
                shared4.requestIdProvider, shared4.mediationConfigProvider, adRequestPairProvider, this.clientProvider,
                shared4.consentProvider));
        AppComponent2 component3 = this.appComponent;
        Provider<Context> activityContext3 = component3.activityContext;
        SharedComponent shared5 = component3.source;
        Provider adapterController = this.adapterControllerProvider = DoubleCheck.provider(AdapterControllerFactory.create(
                activityContext3, shared5.requestIdProvider, adRequestPairProvider, this.clientProvider,
                shared5.consentProvider, shared5.adapterRegistryProvider, component3.adapterSettingsProvider));
        Provider<MediationController> mediationController = this.mediationControllerProvider;
        DefaultExecutorFactory backgroundExecutor3 = DefaultExecutorFactory.INSTANCE;
        // Mediation ad listener combining both controllers on the background executor. Its adapter
        // controller comes from the raw local captured above.
        this.mediationAdListenerProvider = DoubleCheck.provider(
                new MediationAdListenerFactory(mediationController, (Provider) backgroundExecutor3, adapterController));
        Provider<DefaultHolder> defaultHolder1 = this.defaultHolderProvider;
        Provider<Executor> executor1 = this.appComponent.source.executorProvider;
        // Executor-based ad listener, built the same way as the click listener from the
        // DefaultHolder and the shared executor.
        this.executorAdListenerProvider = DoubleCheck.provider(new ExecutorAdListenerFactory(defaultHolder1, executor1));
        Provider<DefaultHolder> defaultHolder2 = this.defaultHolderProvider;
        Provider<Executor> executor2 = this.appComponent.source.executorProvider;
        // Executor-based result listener; it is the only graph-local member of the result listener
        // set.
        this.executorResultListenerProvider = DoubleCheck.provider(
                new ExecutorResultListenerFactory(defaultHolder2, executor2));
        // builder(1, 1) takes one collection from the component and the executor result listener.
        // In every builder below, the two counts equal the number of values and
        // collections adds that follow it.
        ResultBuilder resultListenersBuilder = MergedSetFactory.createSetBuilder(1, 1);
        Provider<Set<ExecutorHolder<ResultListener>>> sharedResultListeners = this.appComponent.resultListenerSetProvider;
        resultListenersBuilder.collections.add(sharedResultListeners);
        Provider<ExecutorHolder<ResultListener>> executorResultListener = this.executorResultListenerProvider;
        resultListenersBuilder.values.add(executorResultListener);
        // The merged result set is cast to its concrete type because AdsStateControllerFactory
        // takes a MergedSetFactory.
        MergedSetFactory resultListeners = (MergedSetFactory) (allResultListenersProvider = resultListenersBuilder.build());
        Provider<ExperimentConfig> clientConfig3 = this.clientProvider;
        // The state controller reads the merged result listener set and the experiment config, so
        // the result set has to be built first.
        Provider adsStateController = adsStateControllerProvider = DoubleCheck.provider(
                new AdsStateControllerFactory(resultListeners, clientConfig3));
        DefaultExecutorFactory backgroundExecutor4 = DefaultExecutorFactory.INSTANCE;
        // State ad listener running the state controller on the background executor; not passed
        // through DoubleCheck.provider.
        this.stateAdListenerProvider = new StateAdListenerFactory(adsStateController, (Provider) backgroundExecutor4);
        Provider<RenderingManager> renderingManager1 = this.renderingManagerProvider;
        DefaultExecutorFactory backgroundExecutor5 = DefaultExecutorFactory.INSTANCE;
        // Rendering ad listener on the background executor, reusing the rendering manager binding.
        this.renderingAdListenerProvider = new RenderingAdListenerFactory(renderingManager1, (Provider) backgroundExecutor5);
        Provider<Orchestrator> orchestrator1 = this.loaderProvider;
        DefaultExecutorFactory backgroundExecutor6 = DefaultExecutorFactory.INSTANCE;
        Provider<JSONObject> json2 = this.jsonProvider;
        // Ad listener set derived from the orchestrator and the JSON provider. It goes into the ad
        // listener set as a collection.
        this.orchestratorAdListenerSetProvider = DoubleCheck.provider(
                new OrchestratorAdListenerSetFactory(orchestrator1, (Provider) backgroundExecutor6, json2));
        // Ad listeners: six single providers (two from appComponent, plus mediation, executor,
        // state and rendering) and three sets (two from appComponent and one from the
        // orchestrator).
        ResultBuilder adListenersBuilder = MergedSetFactory.createSetBuilder(6, 3);
        Provider<ExecutorHolder<Ad>> firstAdListener = this.appComponent.firstAdListenerProvider;
        adListenersBuilder.values.add(firstAdListener);
        Provider<ExecutorHolder<Ad>> secondAdListener = this.appComponent.secondAdListenerProvider;
        adListenersBuilder.values.add(secondAdListener);
        Provider<Set<ExecutorHolder<Ad>>> firstAdListeners = this.appComponent.firstAdListenerSetProvider;
        adListenersBuilder.collections.add(firstAdListeners);
        Provider<Set<ExecutorHolder<Ad>>> secondAdListeners = this.appComponent.secondAdListenerSetProvider;
        adListenersBuilder.collections.add(secondAdListeners);
        Provider<ExecutorHolder<Ad>> mediationAdListener = this.mediationAdListenerProvider;
        adListenersBuilder.values.add(mediationAdListener);
        Provider<ExecutorHolder<Ad>> executorAdListener = this.executorAdListenerProvider;
        adListenersBuilder.values.add(executorAdListener);
        Provider<ExecutorHolder<Ad>> stateAdListener = this.stateAdListenerProvider;
        adListenersBuilder.values.add(stateAdListener);
        Provider<ExecutorHolder<Ad>> renderingAdListener = this.renderingAdListenerProvider;
        adListenersBuilder.values.add(renderingAdListener);
        Provider<Set<ExecutorHolder<Ad>>> orchestratorAdListeners = this.orchestratorAdListenerSetProvider;
        adListenersBuilder.collections.add(orchestratorAdListeners);
        MergedSetFactory adListeners = (MergedSetFactory) (allAdListenersProvider = adListenersBuilder.build());
        // The tracker wraps the merged ad listener set through SetSupplier. getListener,
        // getController, getSession and the timeout tracker all read this one binding.
        Provider tracker = trackerProvider = DoubleCheck.provider(new SetSupplier(adListeners));
        Provider<ExperimentConfig> clientConfig4 = this.clientProvider;
        Provider<ScheduledExecutorService> scheduledExecutor = this.appComponent.source.scheduledExecutorProvider;
        DefaultExecutorFactory backgroundExecutor7 = DefaultExecutorFactory.INSTANCE;
        // The timeout tracker combines the tracker, the experiment config, the scheduled executor
        // and the background executor. It must exist before any of the three timeout listener
        // sets.
        Provider timeoutTracker = this.timeoutTrackerProvider = DoubleCheck.provider(
                new AdTimeoutTrackerFactory(tracker, clientConfig4, scheduledExecutor, (Provider) backgroundExecutor7));
        // Timeout click listeners come from the registry and the timeout tracker; the same pair
        // later yields the timeout load-event and ad-open listener sets.
        this.timeoutClickListenerSetProvider = new TimeoutClickListenerSetFactory(registry, timeoutTracker);
        AppComponent2 component4 = this.appComponent;
        Provider<Context> activityContext4 = component4.activityContext;
        Provider<SdkInfo> sdkInfo = component4.sdkInfoProvider;
        // The ad view context combines the registry, the activity context and SDK info. It is not
        // wrapped, and the banner holder is its only reader here.
        this.adViewContextProvider = new AdViewContextFactory(registry, activityContext4, sdkInfo);
        // Banner view factory from the registry, kept as its concrete type for
        // BannerHolderFactory.create.
        BannerViewFactory bannerViewFactory = (BannerViewFactory) (bannerViewProvider = new BannerViewFactory(registry));
        Provider<AdViewContext> adViewContext = this.adViewContextProvider;
        AppComponent2 component5 = this.appComponent;
        // The banner holder uses the ad view context, the activity context, the display metrics,
        // the banner view factory and MainThreadFactory. It backs the banner click listener here
        // and is paired with AppDefaults.serialExecutor in createExecutor.
        Provider bannerHolder = bannerHolderProvider = DoubleCheck.provider(BannerHolderFactory.create(adViewContext,
                component5.activityContext, component5.source.displayMetricsProvider, bannerViewFactory,
                MainThreadFactory.INSTANCE));
        DefaultExecutorFactory backgroundExecutor8 = DefaultExecutorFactory.INSTANCE;
        // Banner click listener combining the registry, the banner holder and the background
        // executor.
        this.bannerClickListenerProvider = new BannerClickListenerFactory(registry, bannerHolder, (Provider) backgroundExecutor8);
        // Click listeners: five single providers (two from appComponent, plus executor, rendering
        // and banner) and three sets (two from appComponent and the timeout set).
        ResultBuilder clickListenersBuilder = MergedSetFactory.createSetBuilder(5, 3);
        Provider<ExecutorHolder<ClickListener>> firstClickListener = this.appComponent.firstClickListenerProvider;
        clickListenersBuilder.values.add(firstClickListener);
        Provider<Set<ExecutorHolder<ClickListener>>> firstClickListeners = this.appComponent.firstClickListenerSetProvider;
        clickListenersBuilder.collections.add(firstClickListeners);
        Provider<Set<ExecutorHolder<ClickListener>>> secondClickListeners = this.appComponent.secondClickListenerSetProvider;
        clickListenersBuilder.collections.add(secondClickListeners);
        Provider<ExecutorHolder<ClickListener>> secondClickListener = this.appComponent.secondClickListenerProvider;
        clickListenersBuilder.values.add(secondClickListener);
        Provider<ExecutorHolder<ClickListener>> executorClickListener = this.executorClickListenerProvider;
        clickListenersBuilder.values.add(executorClickListener);
        Provider<ExecutorHolder<ClickListener>> renderingClickListener = this.renderingClickListenerProvider;
        clickListenersBuilder.values.add(renderingClickListener);
        Provider<Set<ExecutorHolder<ClickListener>>> timeoutClickListeners = this.timeoutClickListenerSetProvider;
        clickListenersBuilder.collections.add(timeoutClickListeners);
        Provider<ExecutorHolder<ClickListener>> bannerClickListener = this.bannerClickListenerProvider;
        clickListenersBuilder.values.add(bannerClickListener);
        MergedSetFactory clickListeners = (MergedSetFactory) (allClickListenersProvider = clickListenersBuilder.build());
        // The click dispatcher feeds the session source, getController, getSession and the ad
        // request handler.
        this.clickDispatcherProvider = DoubleCheck.provider(new ClickDispatcherFactory(clickListeners));
        Provider<MediationController> mediationController1 = this.mediationControllerProvider;
        DefaultExecutorFactory backgroundExecutor9 = DefaultExecutorFactory.INSTANCE;
        Provider<AdapterController> adapterController1 = this.adapterControllerProvider;
        // Mediation impression listener, built from both controllers like the mediation ad
        // listener.
        this.mediationImpressionListenerProvider = DoubleCheck.provider(
                new MediationImpressionListenerFactory(mediationController1, (Provider) backgroundExecutor9, adapterController1));
        Provider<DefaultHolder> defaultHolder3 = this.defaultHolderProvider;
        Provider<Executor> executor3 = this.appComponent.source.executorProvider;
        // Executor-based impression listener from the DefaultHolder and the shared executor.
        this.executorImpressionListenerProvider = DoubleCheck.provider(
                new ExecutorImpressionListenerFactory(defaultHolder3, executor3));
        Provider<RenderingManager> renderingManager2 = this.renderingManagerProvider;
        DefaultExecutorFactory backgroundExecutor10 = DefaultExecutorFactory.INSTANCE;
        this.renderingImpressionListenerProvider =
                new RenderingImpressionListenerFactory(renderingManager2, (Provider) backgroundExecutor10);
        // Impression listeners: five single providers (two from appComponent, plus mediation,
        // executor and rendering) and two sets from appComponent.
        ResultBuilder impressionListenersBuilder = MergedSetFactory.createSetBuilder(5, 2);
        Provider<ExecutorHolder<ImpressionListener>> firstImpressionListener = this.appComponent.firstImpressionListenerProvider;
        impressionListenersBuilder.values.add(firstImpressionListener);
        Provider<ExecutorHolder<ImpressionListener>> secondImpressionListener = this.appComponent.secondImpressionListenerProvider;
        impressionListenersBuilder.values.add(secondImpressionListener);
        Provider<Set<ExecutorHolder<ImpressionListener>>> firstImpressionListeners =
                this.appComponent.firstImpressionListenerSetProvider;
        impressionListenersBuilder.collections.add(firstImpressionListeners);
        Provider<Set<ExecutorHolder<ImpressionListener>>> secondImpressionListeners =
                this.appComponent.secondImpressionListenerSetProvider;
        impressionListenersBuilder.collections.add(secondImpressionListeners);
        Provider<ExecutorHolder<ImpressionListener>> mediationImpressionListener = this.mediationImpressionListenerProvider;
        impressionListenersBuilder.values.add(mediationImpressionListener);
        Provider<ExecutorHolder<ImpressionListener>> executorImpressionListener = this.executorImpressionListenerProvider;
        impressionListenersBuilder.values.add(executorImpressionListener);
        Provider<ExecutorHolder<ImpressionListener>> renderingImpressionListener = this.renderingImpressionListenerProvider;
        impressionListenersBuilder.values.add(renderingImpressionListener);
        MergedSetFactory impressionListeners = (MergedSetFactory) (this.allImpressionListenersProvider = impressionListenersBuilder.build());
        // The impression dispatcher is passed to AdController, AdSession and the ad request
        // handler.
        this.impressionDispatcherProvider = DoubleCheck.provider(new ImpressionDispatcherFactory(impressionListeners));
        Provider<ExperimentConfig> clientConfig5 = this.clientProvider;
        Provider<DeviceInfo> deviceInfo1 = this.appComponent.source.deviceInfoProvider;
        // The app event handler needs the experiment config and device info. Its listener pairs it
        // with the background executor.
        Provider appEventHandler = appEventHandlerProvider = DoubleCheck.provider(
                new AppEventHandlerFactory(clientConfig5, deviceInfo1));
        DefaultExecutorFactory backgroundExecutor11 = DefaultExecutorFactory.INSTANCE;
        this.appEventListenerProvider = new AppEventListenerFactory(appEventHandler, (Provider) backgroundExecutor11);
        // The app event set merges appComponent's set with the single handler-based listener.
        ResultBuilder appEventListenersBuilder = MergedSetFactory.createSetBuilder(1, 1);
        Provider<Set<ExecutorHolder<AppEventListener>>> sharedAppEventListeners = this.appComponent.appEventListenerSetProvider;
        appEventListenersBuilder.collections.add(sharedAppEventListeners);
        Provider<ExecutorHolder<AppEventListener>> appEventListener = this.appEventListenerProvider;
        appEventListenersBuilder.values.add(appEventListener);
        MergedSetFactory appEventListeners = (MergedSetFactory) (allAppEventListenersProvider = appEventListenersBuilder.build());
        this.appEventDispatcherProvider = DoubleCheck.provider(new AppEventDispatcherFactory(appEventListeners));
        Provider settings1 = this.settingsProvider;
        // Entry extra-info listener built from the shared entryRegistry and the settings provider
        // assigned at the start.
        this.entryExtraInfoListenerProvider = DoubleCheck.provider(
                new EntryExtraInfoListenerFactory(this.entryRegistry, settings1));
        Provider<RenderingManager> renderingManager3 = this.renderingManagerProvider;
        DefaultExecutorFactory backgroundExecutor12 = DefaultExecutorFactory.INSTANCE;
        // Rendering extra-info listener on the background executor.
        this.renderingExtraInfoListenerProvider =
                new RenderingExtraInfoListenerFactory(renderingManager3, (Provider) backgroundExecutor12);
        AppComponent2 component6 = this.appComponent;
        // WebViewLoader combines the activity context, the raw webViewProvider, the experiment
        // config, the SDK version and MainThreadFactory. It backs both the loader extra-info
        // listener and the loader ad callback.
        Provider webViewLoader = this.webViewLoaderProvider = DoubleCheck.provider(WebViewLoaderFactory.create(
                component6.activityContext, webViewProvider, this.clientProvider, component6.source.sdkVersionProvider,
                MainThreadFactory.INSTANCE));
        // Loader extra-info listener from the registry and the web view loader; not wrapped.
        this.loaderExtraInfoListenerProvider = new LoaderExtraInfoListenerFactory(registry, webViewLoader);
        AppComponent2 component7 = this.appComponent;
        // Context extra-info listener built through a static create method from the registry, the
        // app context, the SDK version, the experiment config and SDK info.
        this.contextExtraInfoListenerProvider = ContextExtraInfoListenerFactory.create(registry, component7.appContext,
                component7.source.sdkVersionProvider, this.clientProvider, component7.sdkInfoProvider);
        // Extra-info listeners: eight single providers (four from appComponent, plus entry,
        // rendering, loader and context) and three sets from appComponent.
        ResultBuilder extraInfoListenersBuilder = MergedSetFactory.createSetBuilder(8, 3);
        Provider<ExecutorHolder<ExtraInfoListener>> firstExtraInfoListener = this.appComponent.firstExtraInfoListenerProvider;
        extraInfoListenersBuilder.values.add(firstExtraInfoListener);
        Provider<ExecutorHolder<ExtraInfoListener>> secondExtraInfoListener = this.appComponent.secondExtraInfoListenerProvider;
        extraInfoListenersBuilder.values.add(secondExtraInfoListener);
        Provider<ExecutorHolder<ExtraInfoListener>> thirdExtraInfoListener = this.appComponent.thirdExtraInfoListenerProvider;
        extraInfoListenersBuilder.values.add(thirdExtraInfoListener);
        Provider<Set<ExecutorHolder<ExtraInfoListener>>> firstExtraInfoListeners =
                this.appComponent.firstExtraInfoListenerSetProvider;
        extraInfoListenersBuilder.collections.add(firstExtraInfoListeners);
        Provider<Set<ExecutorHolder<ExtraInfoListener>>> secondExtraInfoListeners =
                this.appComponent.secondExtraInfoListenerSetProvider;
        extraInfoListenersBuilder.collections.add(secondExtraInfoListeners);
        Provider<Set<ExecutorHolder<ExtraInfoListener>>> thirdExtraInfoListeners =
                this.appComponent.thirdExtraInfoListenerSetProvider;
        extraInfoListenersBuilder.collections.add(thirdExtraInfoListeners);
        Provider<ExecutorHolder<ExtraInfoListener>> fourthExtraInfoListener = this.appComponent.fourthExtraInfoListenerProvider;
        extraInfoListenersBuilder.values.add(fourthExtraInfoListener);
        Provider<ExecutorHolder<ExtraInfoListener>> entryExtraInfoListener = this.entryExtraInfoListenerProvider;
        extraInfoListenersBuilder.values.add(entryExtraInfoListener);
        Provider<ExecutorHolder<ExtraInfoListener>> renderingExtraInfoListener = this.renderingExtraInfoListenerProvider;
        extraInfoListenersBuilder.values.add(renderingExtraInfoListener);
        Provider<ExecutorHolder<ExtraInfoListener>> loaderExtraInfoListener = this.loaderExtraInfoListenerProvider;
        extraInfoListenersBuilder.values.add(loaderExtraInfoListener);
        Provider<ExecutorHolder<ExtraInfoListener>> contextExtraInfoListener = this.contextExtraInfoListenerProvider;
        extraInfoListenersBuilder.values.add(contextExtraInfoListener);
        MergedSetFactory extraInfoListeners = (MergedSetFactory) (allExtraInfoListenersProvider = extraInfoListenersBuilder.build());
        // ExtraInfo wraps the merged extra-info set. AdController, AdSession and createExecutor's
        // AdContext all read it.
        extraInfoProvider = DoubleCheck.provider(new ExtraInfoFactory(extraInfoListeners));
        Provider<ClickDispatcher> clickDispatcher = this.clickDispatcherProvider;
        // SessionProvider wraps the click dispatcher, so it must follow clickDispatcherProvider.
        // createExecutor passes it to InterstitialAd.
        Provider sessionSource = sessionSourceProvider = DoubleCheck.provider(new SessionProviderFactory(clickDispatcher));
        // Entry ad callback combining the shared entryRegistry with the session source.
        entryAdCallbackProvider = new EntryAdCallbackFactory(this.entryRegistry, sessionSource);
        Provider<DefaultHolder> defaultHolder4 = this.defaultHolderProvider;
        Provider<Executor> executor4 = this.appComponent.source.executorProvider;
        // Executor-based ad callback from the DefaultHolder and the shared executor.
        executorAdCallbackProvider = DoubleCheck.provider(new ExecutorAdCallbackFactory(defaultHolder4, executor4));
        Provider<Orchestrator> orchestrator2 = this.loaderProvider;
        DefaultExecutorFactory backgroundExecutor13 = DefaultExecutorFactory.INSTANCE;
        Provider<JSONObject> json3 = this.jsonProvider;
        orchestratorAdCallbackSetProvider = DoubleCheck.provider(
                new OrchestratorAdCallbackSetFactory(orchestrator2, (Provider) backgroundExecutor13, json3));
        Provider<WebViewLoader> webViewLoader1 = this.webViewLoaderProvider;
        // Loader ad callback, reusing the web view loader together with the registry.
        loaderAdCallbackProvider = new LoaderAdCallbackFactory(registry, webViewLoader1);
        // Ad callbacks: three single providers (entry, executor and loader) and two sets
        // (appComponent's and the orchestrator's).
        ResultBuilder adCallbacksBuilder = MergedSetFactory.createSetBuilder(3, 2);
        Provider<Set<ExecutorHolder<AdCallback>>> sharedAdCallbacks = this.appComponent.adCallbackSetProvider;
        adCallbacksBuilder.collections.add(sharedAdCallbacks);
        Provider<ExecutorHolder<AdCallback>> entryAdCallback = entryAdCallbackProvider;
        adCallbacksBuilder.values.add(entryAdCallback);
        Provider<ExecutorHolder<AdCallback>> executorAdCallback = executorAdCallbackProvider;
        adCallbacksBuilder.values.add(executorAdCallback);
        Provider<Set<ExecutorHolder<AdCallback>>> orchestratorAdCallbacks = orchestratorAdCallbackSetProvider;
        adCallbacksBuilder.collections.add(orchestratorAdCallbacks);
        Provider<ExecutorHolder<AdCallback>> loaderAdCallback = loaderAdCallbackProvider;
        adCallbacksBuilder.values.add(loaderAdCallback);
        MergedSetFactory adCallbacks = (MergedSetFactory) (allAdCallbacksProvider = adCallbacksBuilder.build());
        // The ad callback dispatcher feeds the callback coordinator, both object accessors and the
        // ad request handler.
        adCallbackDispatcherProvider = DoubleCheck.provider(new AdCallbackDispatcherFactory(adCallbacks));
        // The video set holds only appComponent's video listener set; this graph builds no video
        // listener of its own.
        ResultBuilder videoListenersBuilder = MergedSetFactory.createSetBuilder(0, 1);
        Provider<Set<ExecutorHolder<VideoListener>>> sharedVideoListeners = this.appComponent.videoListenerSetProvider;
        videoListenersBuilder.collections.add(sharedVideoListeners);
        MergedSetFactory videoListeners = (MergedSetFactory) (allVideoListenersProvider = videoListenersBuilder.build());
        videoDispatcherProvider = DoubleCheck.provider(new VideoDispatcherFactory(videoListeners));
        Provider<MediationController> mediationController2 = this.mediationControllerProvider;
        DefaultExecutorFactory backgroundExecutor14 = DefaultExecutorFactory.INSTANCE;
        Provider<AdapterController> adapterController2 = this.adapterControllerProvider;
        // Mediation load-event listener built from both controllers on the background executor.
        mediationLoadEventListenerProvider = DoubleCheck.provider(
                new MediationLoadEventListenerFactory(mediationController2, (Provider) backgroundExecutor14, adapterController2));
        Provider<AdTimeoutTracker> timeoutTracker1 = this.timeoutTrackerProvider;
        // Timeout load-event listener set from the registry and the timeout tracker.
        timeoutLoadEventListenerSetProvider = new TimeoutLoadEventListenerSetFactory(registry, timeoutTracker1);
        // The load-event set merges the mediation listener with the timeout set.
        ResultBuilder loadEventListenersBuilder = MergedSetFactory.createSetBuilder(1, 1);
        Provider<ExecutorHolder<LoadEventListener>> mediationLoadEventListener = mediationLoadEventListenerProvider;
        loadEventListenersBuilder.values.add(mediationLoadEventListener);
        Provider<Set<ExecutorHolder<LoadEventListener>>> timeoutLoadEventListeners = timeoutLoadEventListenerSetProvider;
        loadEventListenersBuilder.collections.add(timeoutLoadEventListeners);
        MergedSetFactory loadEventListeners = (MergedSetFactory) (allLoadEventListenersProvider = loadEventListenersBuilder.build());
        loadEventDispatcherProvider = DoubleCheck.provider(new LoadEventDispatcherFactory(loadEventListeners));
        Provider<DefaultHolder> defaultHolder5 = this.defaultHolderProvider;
        Provider<Executor> executor5 = this.appComponent.source.executorProvider;
        // Executor-based ad-open listener from the DefaultHolder and the shared executor.
        executorAdOpenListenerProvider = DoubleCheck.provider(new ExecutorAdOpenListenerFactory(defaultHolder5, executor5));
        Provider<RenderingManager> renderingManager4 = this.renderingManagerProvider;
        DefaultExecutorFactory backgroundExecutor15 = DefaultExecutorFactory.INSTANCE;
        renderingAdOpenListenerProvider = new RenderingAdOpenListenerFactory(renderingManager4, (Provider) backgroundExecutor15);
        Provider<AdTimeoutTracker> timeoutTracker2 = this.timeoutTrackerProvider;
        // Timeout ad-open listener set, the third one built from the registry and the timeout
        // tracker.
        timeoutAdOpenListenerSetProvider = new TimeoutAdOpenListenerSetFactory(registry, timeoutTracker2);
        // Ad-open listeners: two single providers (executor and rendering) and two sets
        // (appComponent's and the timeout set).
        ResultBuilder adOpenListenersBuilder = MergedSetFactory.createSetBuilder(2, 2);
        Provider<Set<ExecutorHolder<AdOpenListener>>> sharedAdOpenListeners = this.appComponent.adOpenListenerSetProvider;
        adOpenListenersBuilder.collections.add(sharedAdOpenListeners);
        Provider<ExecutorHolder<AdOpenListener>> executorAdOpenListener = executorAdOpenListenerProvider;
        adOpenListenersBuilder.values.add(executorAdOpenListener);
        Provider<ExecutorHolder<AdOpenListener>> renderingAdOpenListener = renderingAdOpenListenerProvider;
        adOpenListenersBuilder.values.add(renderingAdOpenListener);
        Provider<Set<ExecutorHolder<AdOpenListener>>> timeoutAdOpenListeners = timeoutAdOpenListenerSetProvider;
        adOpenListenersBuilder.collections.add(timeoutAdOpenListeners);
        MergedSetFactory adOpenListeners = (MergedSetFactory) (allAdOpenListenersProvider = adOpenListenersBuilder.build());
        // The ad-open dispatcher is not wrapped in DoubleCheck.provider. AdEventDispatcherFactory
        // is the only reader of this field in the graph.
        adOpenDispatcherProvider = new AdOpenDispatcherFactory(adOpenListeners);
        Provider<MediationController> mediationController3 = this.mediationControllerProvider;
        DefaultExecutorFactory backgroundExecutor16 = DefaultExecutorFactory.INSTANCE;
        Provider<AdapterController> adapterController3 = this.adapterControllerProvider;
        mediationAdEventListenerProvider = DoubleCheck.provider(
                new MediationAdEventListenerFactory(mediationController3, (Provider) backgroundExecutor16, adapterController3));
        // The ad-event set holds only the mediation listener and no collections.
        ResultBuilder adEventListenersBuilder = MergedSetFactory.createSetBuilder(1, 0);
        Provider<ExecutorHolder<AdEventListener>> mediationAdEventListener = mediationAdEventListenerProvider;
        adEventListenersBuilder.values.add(mediationAdEventListener);
        MergedSetFactory adEventListeners = (MergedSetFactory) (allAdEventListenersProvider = adEventListenersBuilder.build());
        Provider<AdOpenDispatcher> adOpenDispatcher = adOpenDispatcherProvider;
        DefaultExecutorFactory backgroundExecutor17 = DefaultExecutorFactory.INSTANCE;
        // The ad-event dispatcher combines the ad-open dispatcher, the ad-event listeners and the
        // background executor. getController, getSession and createExecutor all pass it on.
        adEventDispatcherProvider = DoubleCheck.provider(
                new AdEventDispatcherFactory(adOpenDispatcher, adEventListeners, (Provider) backgroundExecutor17));
        Provider<LifecycleListeners> lifecycleListeners = this.lifecycleListenersProvider;
        // The lifecycle monitor wraps LifecycleListeners, and its visibility listener set is
        // derived from it.
        Provider lifecycleMonitor = lifecycleMonitorProvider = DoubleCheck.provider(
                new LifecycleMonitorFactory(lifecycleListeners));
        lifecycleVisibilityListenerSetProvider = new LifecycleVisibilityListenerSetFactory(lifecycleMonitor);
        // The visibility set contains only the lifecycle monitor's listener set.
        ResultBuilder visibilityListenersBuilder = MergedSetFactory.createSetBuilder(0, 1);
        Provider<Set<ExecutorHolder<VisibilityListener>>> lifecycleVisibilityListeners = lifecycleVisibilityListenerSetProvider;
        visibilityListenersBuilder.collections.add(lifecycleVisibilityListeners);
        MergedSetFactory visibilityListeners = (MergedSetFactory) (allVisibilityListenersProvider = visibilityListenersBuilder.build());
        Provider visibilityDispatcher = visibilityDispatcherProvider = DoubleCheck.provider(
                new VisibilityDispatcherFactory(visibilityListeners));
        Provider<AdCallbackDispatcher> adCallbackDispatcher = adCallbackDispatcherProvider;
        // The callback coordinator joins the ad callback dispatcher and the visibility dispatcher.
        callbackCoordinatorProvider = DoubleCheck.provider(
                new CallbackCoordinatorFactory(adCallbackDispatcher, visibilityDispatcher));
        Provider<Orchestrator> orchestrator3 = this.loaderProvider;
        DefaultExecutorFactory backgroundExecutor18 = DefaultExecutorFactory.INSTANCE;
        Provider<JSONObject> json4 = this.jsonProvider;
        // Paid-event listener set derived from the orchestrator and the JSON provider.
        this.orchestratorPaidEventListenerSetProvider = DoubleCheck.provider(
                new OrchestratorPaidEventListenerSetFactory(orchestrator3, (Provider) backgroundExecutor18, json4));
        // The paid-event set merges two collections (appComponent's and the orchestrator's) with
        // no single values.
        ResultBuilder paidEventListenersBuilder = MergedSetFactory.createSetBuilder(0, 2);
        Provider<Set<ExecutorHolder<PaidEventListener>>> sharedPaidEventListeners = this.appComponent.paidEventListenerSetProvider;
        paidEventListenersBuilder.collections.add(sharedPaidEventListeners);
        Provider<Set<ExecutorHolder<PaidEventListener>>> orchestratorPaidEventListeners =
                this.orchestratorPaidEventListenerSetProvider;
        paidEventListenersBuilder.collections.add(orchestratorPaidEventListeners);
        MergedSetFactory paidEventListeners = (MergedSetFactory) (allPaidEventListenersProvider = paidEventListenersBuilder.build());
        Provider<Context> appContext1 = this.appComponent.appContext;
        Provider<ExperimentConfig> clientConfig6 = this.clientProvider;
        // The paid-event dispatcher needs the app context and the experiment config, as well as
        // the merged paid-event listeners.
        paidEventDispatcherProvider = DoubleCheck.provider(
                new PaidEventDispatcherFactory(appContext1, paidEventListeners, clientConfig6));
        AppComponent2 component8 = this.appComponent;
        Provider<Context> appContext2 = component8.appContext;
        SharedComponent shared6 = component8.source;
        // The reporting client combines the graph's clock, the app context, the SDK version, the
        // experiment config and the shared reporting endpoint.
        Provider reportingClient = reportingClientProvider = DoubleCheck.provider(ReportingClientFactory.create(clock,
                appContext2, shared6.sdkVersionProvider, this.clientProvider, shared6.reportingEndpointProvider));
        Provider<Context> appContext3 = this.appComponent.appContext;
        // The reporting service joins poolRegistry, the app context and the reporting client. The
        // ad request handler receives both reporting bindings.
        reportingServiceProvider = DoubleCheck.provider(new ReportingServiceFactory(poolRegistry, appContext3, reportingClient));
        Provider<Executor> executor6 = this.appComponent.source.executorProvider;
        // The ad-shown listener pairs the registry with appComponent's shared executor rather than
        // the background executor singleton.
        this.adShownListenerProvider = new AdShownListenerFactory(registry, executor6);
        ResultBuilder adShownListenersBuilder = MergedSetFactory.createSetBuilder(1, 1);
        Provider<Set<ExecutorHolder<AdShownListener>>> sharedAdShownListeners = this.appComponent.adShownListenerSetProvider;
        adShownListenersBuilder.collections.add(sharedAdShownListeners);
        Provider<ExecutorHolder<AdShownListener>> adShownListener = this.adShownListenerProvider;
        adShownListenersBuilder.values.add(adShownListener);
        MergedSetFactory adShownListeners = (MergedSetFactory) (allAdShownListenersProvider = adShownListenersBuilder.build());
        Provider adShownDispatcher;
        // The dispatcher is also kept in a raw local so it can be passed straight to the ad
        // request handler.
        adShownDispatcherProvider = adShownDispatcher = DoubleCheck.provider(new AdShownDispatcherFactory(adShownListeners));
        Provider<ImpressionDispatcher> impressionDispatcher = this.impressionDispatcherProvider;
        Provider<ClickDispatcher> clickDispatcher1 = this.clickDispatcherProvider;
        AppComponent2 component9 = this.appComponent;
        Provider<MetadataStore> metadataStore = component9.metadataStoreProvider;
        Provider<AdCallbackDispatcher> adCallbackDispatcher1 = adCallbackDispatcherProvider;
        Provider<EventRouter> eventRouter = component9.eventRouterProvider;
        SharedComponent shared7 = component9.source;
        // The ad request handler takes seventeen inputs: the impression, click, ad callback,
        // paid-event and ad-shown dispatchers, the orchestrator, the reporting bindings, the
        // lifecycle listeners, and the shared executor, ad config, consent, device, mediation and
        // adapter providers.
        adRequestHandlerProvider = DoubleCheck.provider(AdRequestHandlerFactory.create(impressionDispatcher,
                clickDispatcher1, metadataStore, adCallbackDispatcher1, eventRouter, shared7.executorProvider,
                paidEventDispatcherProvider, this.loaderProvider, reportingServiceProvider, this.lifecycleListenersProvider,
                reportingClientProvider, shared7.adConfigProvider, adShownDispatcher, shared7.consentProvider,
                shared7.deviceInfoProvider, shared7.mediationConfigProvider, shared7.adapterRegistryProvider));
    }

    /**
     * Returns the LifecycleListeners from lifecycleListenersProvider, the same binding that
     * createExecutor places in its AdContext.
     */
    @Override
    public final LifecycleListeners getRequestParams() {
        return lifecycleListenersProvider.get();
    }

    /**
     * Builds a new AdController on each call from nine providers, in exactly the same order as
     * getSession, so the two objects receive the same bindings.
     */
    @Override
    public final AdController getController() {
        return new AdController(impressionDispatcherProvider.get(), trackerProvider.get(), clickDispatcherProvider.get(),
                extraInfoProvider.get(), appComponent.eventRouterProvider.get(), adCallbackDispatcherProvider.get(),
                videoDispatcherProvider.get(), loadEventDispatcherProvider.get(), adEventDispatcherProvider.get());
    }

    /**
     * Returns the tracker wrapping the merged ad listener set.
     */
    @Override
    public final Tracker getListener() {
        return trackerProvider.get();
    }

    /**
     * Builds a new AdSession on each call from the same nine providers that getController uses.
     */
    @Override
    public final AdSession getSession() {
        return new AdSession(impressionDispatcherProvider.get(), trackerProvider.get(), clickDispatcherProvider.get(),
                extraInfoProvider.get(), appComponent.eventRouterProvider.get(), adCallbackDispatcherProvider.get(),
                videoDispatcherProvider.get(), loadEventDispatcherProvider.get(), adEventDispatcherProvider.get());
    }

    /**
     * Builds a new InterstitialAd on each call. It first assembles an AdContext from
     * configuration-derived values and graph bindings, then collects the timeout and banner
     * listeners into an EventSink, and finally adds the registry's web view and loader.
     */
    @Override
    public final InterstitialAd createExecutor() {
        // The request pair and experiment config are derived directly from configuration through
        // the static create methods, not through adRequestPairProvider or clientProvider.
        AdRequestPair adRequestPair = ServiceFactory2.create(configuration);
        ExperimentConfig experimentConfig = AdManagerProvider.create(configuration);
        LifecycleListeners lifecycleListeners = lifecycleListenersProvider.get();
        ExtraInfo extraInfo = extraInfoProvider.get();
        // The module comes from appComponent's core, not from the constructor's module argument.
        Module module = appComponent.core.module;
        // A second ExperimentConfig is derived for RequestConfig, along with the request string
        // extracted from configuration and appComponent's content factory.
        ExperimentConfig requestExperimentConfig = AdManagerProvider.create(configuration);
        String requestValue = StringExtractor.create(configuration);
        ContentFactoryHolder contentFactory = appComponent.contentFactoryProvider.get();
        RequestConfig requestConfig = new RequestConfig(requestExperimentConfig, requestValue, contentFactory);
        DefaultHolder defaultHolder = defaultHolderProvider.get();
        // AdContext bundles the request pair, the experiment config, the lifecycle listeners, the
        // extra info, the core module, the request config and the DefaultHolder.
        AdContext adContext = new AdContext(adRequestPair, experimentConfig, lifecycleListeners, extraInfo, module,
                requestConfig, defaultHolder);
        Context context = appComponent.appContext.get();
        // The web view is read from the registry's field rather than from webViewProvider.
        AdWebView webView = dispatcher.webView;
        FrozenSetBuilder listenersBuilder = FrozenSetBuilder.builder(2);
        // The registry builds the timeout listeners from this graph's timeout tracker, and the set
        // is checked for null before its elements are added to the frozen set.
        Set<ExecutorHolder<TimeoutListener>> set = dispatcher.timeoutListeners(timeoutTrackerProvider.get());
        Preconditions.checkNotNull(set);
        listenersBuilder.addAll(set);
        BannerHolder bannerHolder = bannerHolderProvider.get();
        SerialExecutor serialExecutor = AppDefaults.serialExecutor;
        // The banner holder is paired with AppDefaults.serialExecutor here, while
        // bannerClickListenerProvider pairs it with DefaultExecutorFactory.INSTANCE.
        ExecutorHolder bannerListener = new ExecutorHolder<>(bannerHolder, serialExecutor);
        Preconditions.checkNotNull(bannerListener);
        listenersBuilder.add(bannerListener);
        // The frozen set holds every timeout listener plus the banner listener, and EventSink
        // receives it as its only argument.
        Set listeners = listenersBuilder.build();
        EventSink eventSink = new EventSink(listeners);
        // The loader is created from the registry through AdUtils.
        AdLoader adLoader = AdUtils.createLoader(dispatcher);
        SessionProvider sessionSource = sessionSourceProvider.get();
        ErrorReporter errorReporter = appComponent.source.errorReporterProvider.get();
        AdEventDispatcher adEventDispatcher = adEventDispatcherProvider.get();
        // The InterstitialAd receives the AdContext, the app context, the web view, the event
        // sink, the loader, the session source, the shared error reporter and the ad-event
        // dispatcher.
        return new InterstitialAd(adContext, context, webView, eventSink, adLoader, sessionSource, errorReporter,
                adEventDispatcher);
    }
}
