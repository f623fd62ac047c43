/*
 * Builds the per-ad object graph. The constructor creates one Provider2 source per field, in
 * dependency order, so each factory gets the sources it reads before any object is resolved.
 * Listener entries, each an ExecutorHolder, are merged with the app-level sets from appComponent
 * into one set per event kind, and each set feeds one emitter. The override methods then resolve
 * cached emitters on demand and combine them into PlaybackListener, AdPlayback and AdResult
 * objects. The constructor must finish before any of these methods runs. Several of the objects
 * these methods need are built by hand rather than read from the matching fields.
 */
package garteto.ads;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;

import garteto.events.OpenListener;
import garteto.media.events.MediaListener;
import garteto.tracking.SessionTracker;
import garteto.common.Checks;

import org.json.JSONObject;

/**
 * Per-ad object graph: builds the listener sets, the emitters that fan events out to them
 * and the sources for the objects shared by those listeners.
 */
public final class AdComponent extends BaseComponent {
    /**
     * App-level component that supplies contexts, core services and the app-wide listener values
     * and collections that every ad-level set below merges in.
     */
    public final AppComponent appComponent;
    /**
     * Created here, so each AdComponent has its own; shared by the holder lifecycle, open and ad
     * event listener factories.
     */
    public final HolderModule holder = new HolderModule();
    /**
     * Read only by MonitorLifecycleListenerFactory in the constructor.
     */
    public final MonitorModule monitorModule = new MonitorModule();
    /**
     * Supplies the ad view, renderer, container and loader, and is passed to many listener
     * factories; getAdResult and createAdEventEmitter also read its fields or call it directly.
     */
    public final AdViewModule viewModule;
    /**
     * Source of the ad configuration, request info, response info and ad unit id;
     * createAdEventEmitter and getAdResult also read it through static provide calls, bypassing
     * the field sources.
     */
    public final AdConfigModule configModule;
    /**
     * Clock and session modules are built per component rather than passed in, and are read only
     * by the session tracker and session info factories.
     */
    public final ClockModule clock;
    public final SessionModule sessionModule;
    public Provider2<AdConfiguration> adConfiguration;
    public Provider2 adHost;
    /**
     * A single lifecycle entry built from holder and adHost; one of the two values in
     * lifecycleListeners.
     */
    public Provider2<ExecutorHolder<LifecycleListener>> holderLifecycleListener;
    public Provider2<ConfigFetcher> configFetcher;
    public Provider2<JSONObject> configJson;
    public Provider2<ConfigTracker> configTracker;
    public Provider2<ConfigReceiver> configReceiver;
    public Provider2<ConfigSession> configSession;
    public Provider2<ConfigListenerSource> configListenerSource;
    /**
     * A whole collection taken from the config listener source, so it is added to the lifecycle
     * builder as a collection rather than as a single value.
     */
    public Provider2<Set<ExecutorHolder<LifecycleListener>>> configLifecycleListeners;
    public Provider2<AdViewContainer> viewContainer;
    public Provider2<ContainerMonitor> containerMonitor;
    public Provider2<ExecutorHolder<LifecycleListener>> monitorLifecycleListener;
    /**
     * Merged result of lifecycleBuilder; read by lifecycleEmitter only.
     */
    public Provider2<Set<ExecutorHolder<LifecycleListener>>> lifecycleListeners;
    public Provider2<LifecycleEmitter> lifecycleEmitter;
    public Provider2<ActivityTracker> activityTracker;
    public Provider2<ExecutorHolder<ImpressionListener>> trackerImpressionListener;
    public Provider2<AdRequestInfo> adRequestInfo;
    public Provider2<AdResponseParcel> adResponseInfo;
    public Provider2<ResponseValidator> responseValidator;
    public Provider2<View> adView;
    public Provider2<ViewRenderer> viewRenderer;
    public Provider2<ExecutorHolder<ImpressionListener>> rendererImpressionListener;
    public Provider2<Set<ExecutorHolder<ImpressionListener>>> impressionListeners;
    public Provider2<ImpressionEmitter> impressionEmitter;
    public Provider2<EventReporter> eventReporter;
    public Provider2<EventLogger> eventLogger;
    public Provider2<ExecutorHolder<ClickListener>> reporterClickListener;
    public Provider2<ExecutorHolder<ClickListener>> trackerClickListener;
    public Provider2<ExecutorHolder<ClickListener>> rendererClickListener;
    public Provider2<Set<ExecutorHolder<ClickListener>>> clickListeners;
    public Provider2<ClickEmitter> clickEmitter;
    public Provider2<ViewMonitor> viewMonitor;
    public Provider2<ExecutorHolder<TrackingListener>> monitorTrackingListener;
    public Provider2<ExecutorHolder<TrackingListener>> reporterTrackingListener;
    public Provider2<ExecutorHolder<TrackingListener>> trackerTrackingListener;
    public Provider2<ExecutorHolder<VisibilityListener>> trackerVisibilityListener;
    public Provider2<Set<ExecutorHolder<VisibilityListener>>> visibilityListeners;
    public Provider2<VisibilityEmitter> visibilityEmitter;
    public Provider2<ExecutorHolder<TrackingListener>> visibilityTrackingListener;
    public Provider2<ExecutorHolder<TrackingListener>> rendererTrackingListener;
    public Provider2<Set<ExecutorHolder<TrackingListener>>> configTrackingListeners;
    public Provider2<Set<ExecutorHolder<TrackingListener>>> trackingListeners;
    public Provider2<TrackingEmitter> trackingEmitter;
    public Provider2<ViewabilityChecker> viewabilityChecker;
    public Provider2<ExecutorHolder<ViewabilityListener>> checkerViewabilityListener;
    public Provider2<Set<ExecutorHolder<ViewabilityListener>>> viewabilityListeners;
    public Provider2<ViewabilityEmitter> viewabilityEmitter;
    public Provider2<ExecutorHolder<LoadListener>> trackerLoadListener;
    public Provider2<ExecutorHolder<LoadListener>> visibilityLoadListener;
    public Provider2<Set<ExecutorHolder<LoadListener>>> loadListeners;
    public Provider2<LoadEmitter> loadEmitter;
    public Provider2<AdStateTracker> adStateTracker;
    public Provider2<ExecutorHolder<AdEventListener>> holderAdEventListener;
    public Provider2<ImpressionForwarder> impressionForwarder;
    public Provider2<ExecutorHolder<OpenListener>> holderOpenListener;
    public Provider2<ExecutorHolder<OpenListener>> trackerOpenListener;
    public Provider2<Set<ExecutorHolder<OpenListener>>> openListeners;
    public Provider2<OpenEmitter> openEmitter;
    public Provider2<Set<ExecutorHolder<MediaListener>>> mediaListeners;
    public Provider2<MediaEmitter> mediaEmitter;
    public Provider2<ExecutorHolder<IAdListener>> reporterRewardListener;
    public Provider2<Set<ExecutorHolder<IAdListener>>> rewardListeners;
    public Provider2<RewardEmitter> rewardEmitter;
    public Provider2<ExecutorHolder<ClosedListener>> trackerClosedListener;
    public Provider2<ExecutorHolder<ClosedListener>> rendererClosedListener;
    public Provider2<Set<ExecutorHolder<ClosedListener>>> closedListeners;
    public Provider2<ClosedEmitter> closedEmitter;
    public Provider2<ExecutorHolder<AppEventListener>> reporterAppEventListener;
    public Provider2<Set<ExecutorHolder<AppEventListener>>> appEventListeners;
    public Provider2<AppEventEmitter> appEventEmitter;
    public Provider2<Set<ExecutorHolder<AdEventListener>>> stateAdEventListeners;
    public Provider2<ExecutorHolder<AdEventListener>> monitorAdEventListener;
    public Provider2<ExecutorHolder<AdEventListener>> contextAdEventListener;
    public Provider2<ExecutorHolder<AdEventListener>> rendererAdEventListener;
    public Provider2<Set<ExecutorHolder<AdEventListener>>> adEventListeners;
    /**
     * Passed to adLoadOperation. createAdEventEmitter does not read this field and builds its own
     * set instead.
     */
    public Provider2<AdEventEmitter> adEventEmitter;
    public Provider2<String> adUnitId;
    public Provider2<AdRequestParams> adRequestParams;
    public Provider2<AdLoadOperation> adLoadOperation;
    public Provider2<AdRenderer> adRenderer;
    public Provider2<ViewLoader> viewLoader;
    /**
     * Bound late through DelegatingProvider.setDelegate, because the dispatcher factory needs
     * adResult, which itself depends on this source.
     */
    public Provider2<ResultDispatcher> resultDispatcher;
    public Provider2 defaultAdResult;
    public Provider2<AdResult> adResult;
    public Provider2<Set<ExecutorHolder<MetadataListener>>> stateMetadataListeners;
    public Provider2<MetadataSource> metadataSource;
    public Provider2<MetadataWatcher> metadataWatcher;
    public Provider2<ExecutorHolder<MetadataListener>> watcherMetadataListener;
    public Provider2<Set<ExecutorHolder<MetadataListener>>> configMetadataListeners;
    public Provider2<Set<ExecutorHolder<MetadataListener>>> metadataListeners;
    public Provider2<MetadataEmitter> metadataEmitter;
    public Provider2<SessionInfo> sessionInfo;
    public Provider2<SessionTracker> sessionTracker;
    public Provider2<ExecutorHolder<FailureListener>> reporterFailureListener;
    public Provider2<Set<ExecutorHolder<FailureListener>>> failureListeners;
    public Provider2<FailureEmitter> failureEmitter;
    /**
     * Top of the graph; built last from the cached emitters, the session objects and core
     * services.
     */
    public Provider2<AdController> adController;

    /**
     * Each field is assigned before any factory that takes it is created, because a factory
     * receives the field's value at construction time. Moving an assignment below its first use
     * would pass that factory a null source. The constructor only creates sources and resolves no
     * objects.
     */
    public AdComponent(AppComponent appComponent, AdConfigModule configModule, AdViewModule viewModule, ScopeModule scope) {
        super();
        this.appComponent = appComponent;
        this.viewModule = viewModule;
        this.configModule = configModule;
        // New ClockModule and SessionModule instances give each ad its own session state.
        this.clock = new ClockModule();
        this.sessionModule = new SessionModule();
        // Not passed through DoubleCheck.provider, unlike most sources here. The same holds for
        // viewContainer, containerMonitor, adRequestInfo, adResponseInfo, adView, adUnitId,
        // adRequestParams and several listener entries.
        AdConfigurationFactory adConfigurationFactory = (AdConfigurationFactory) (this.adConfiguration = new AdConfigurationFactory(configModule));
        // Built from the app context, the ad configuration and the app ad settings; cached and
        // shared by holderLifecycleListener and holderAdEventListener.
        this.adHost = DoubleCheck.provider(new AdHostFactory(this.appComponent.context, adConfigurationFactory, this.appComponent.core.adSettings));
        this.holderLifecycleListener = DoubleCheck.provider(new HolderLifecycleListenerFactory(this.holder, this.adHost));
        // Network-backed fetcher shared by configSession and configListenerSource.
        this.configFetcher = DoubleCheck.provider(new ConfigFetcherFactory(this.appComponent.core.networkClient));
        this.configJson = DoubleCheck.provider(new ConfigJsonFactory(this.adConfiguration));
        // Chain of config sources: configJson comes from the configuration, configTracker adds the
        // core time source and ClockSources, and configReceiver and configSession both build on
        // the tracker.
        this.configTracker = DoubleCheck.provider(new ConfigTrackerFactory(this.adConfiguration, this.appComponent.core.timeSource, this.configJson, ClockSources.instance));
        this.configReceiver = DoubleCheck.provider(new ConfigReceiverFactory(this.appComponent.applicationContext, this.configTracker));
        this.configSession = DoubleCheck.provider(new ConfigSessionFactory(this.configTracker, this.configFetcher, (Provider2) SchedulerSources.instance));
        // Joins fetcher, receiver, session, core executor and scheduler into one source. Three
        // listener collections (lifecycle, tracking and metadata) and adController all read it,
        // and each of those collections also takes configJson.
        this.configListenerSource = DoubleCheck.provider(ConfigListenerSourceFactory.create(this.configFetcher, this.configReceiver, this.appComponent.core.executor, this.configSession, this.appComponent.core.scheduler));
        this.configLifecycleListeners = DoubleCheck.provider(new ConfigLifecycleListenersFactory(this.configListenerSource, (Provider2) DefaultExecutorFactory.INSTANCE, this.configJson));
        // Each assignment expression sets the field and also keeps a typed local, so the next
        // factory can take the concrete factory type. The chain runs from the view container to
        // the container monitor and then to the monitor lifecycle entry.
        AdViewContainerFactory viewContainerFactory = (AdViewContainerFactory) (this.viewContainer = new AdViewContainerFactory(viewModule));
        ContainerMonitorFactory containerMonitorFactory = (ContainerMonitorFactory) (this.containerMonitor = new ContainerMonitorFactory(viewContainerFactory));
        this.monitorLifecycleListener = new MonitorLifecycleListenerFactory(this.monitorModule, containerMonitorFactory);
        // The two numbers passed to MergedSetFactory.builder are the count of values and then the
        // count of collections added below: here 2 items and 3 collections. Every builder in
        // this constructor keeps that pairing, so adding or removing a listener means changing the
        // numbers as well.
        ResultBuilder lifecycleBuilder = MergedSetFactory.createSetBuilder(2, 3);
        lifecycleBuilder.collections.add(this.appComponent.lifecycleListeners);
        lifecycleBuilder.collections.add(this.appComponent.extraLifecycleListeners);
        lifecycleBuilder.values.add(this.holderLifecycleListener);
        lifecycleBuilder.collections.add(this.configLifecycleListeners);
        lifecycleBuilder.values.add(this.monitorLifecycleListener);
        // build() returns the merged source for 2 values plus 3 collections. The cast gives
        // LifecycleEmitterFactory the concrete MergedSetFactory, while the field keeps the same
        // object.
        MergedSetFactory lifecycleSet = (MergedSetFactory) (this.lifecycleListeners = lifecycleBuilder.build());
        // Cached emitter returned by getLifecycleListeners and also passed to adLoadOperation,
        // adController and each AdLoadOperation built in getAdResult.
        this.lifecycleEmitter = DoubleCheck.provider(new LifecycleEmitterFactory(lifecycleSet));
        // One cached tracker wrapped by the impression, click, tracking, visibility, load, open
        // and closed entries, each paired with the core executor; adLoadOperation and getAdResult
        // receive it as well.
        this.activityTracker = DoubleCheck.provider(ActivityTrackerFactory.instance);
        this.trackerImpressionListener = DoubleCheck.provider(new TrackerImpressionListenerFactory(this.activityTracker, this.appComponent.core.executor));
        // Request and response info come straight from configModule without caching, so each get()
        // returns whatever configModule provides.
        this.adRequestInfo = new AdRequestInfoFactory(configModule);
        AdResponseInfoFactory adResponseInfoFactory = (AdResponseInfoFactory) (this.adResponseInfo = new AdResponseInfoFactory(configModule));
        // Validator built from metrics, device info, configuration and response info; used only by
        // viewRenderer.
        this.responseValidator = DoubleCheck.provider(new ResponseValidatorFactory(this.appComponent.core.adMetrics, this.appComponent.core.deviceInfo, this.adConfiguration, adResponseInfoFactory));
        AdViewFactory adViewFactory = (AdViewFactory) (this.adView = new AdViewFactory(viewModule));
        // Cached renderer built from many app and core inputs. It is wrapped in five listener
        // entries (impression, click, tracking, closed and ad event), each paired with
        // DefaultExecutorFactory.
        this.viewRenderer = DoubleCheck.provider(ViewRendererFactory.create(this.appComponent.applicationContext, (Provider2) DefaultExecutorFactory.INSTANCE, this.appComponent.core.rendererConfig, this.adRequestInfo, this.adConfiguration, this.appComponent.viewOptions, this.responseValidator, adViewFactory, this.appComponent.core.eventBus, this.appComponent.renderingFlags, this.appComponent.core.webViewCache));
        this.rendererImpressionListener = new RendererImpressionListenerFactory(this.viewRenderer, (Provider2) DefaultExecutorFactory.INSTANCE);
        // Counts for impressions: values appComponent.impressionListener,
        // trackerImpressionListener and rendererImpressionListener make 3, and the two app-level
        // collections make 2.
        ResultBuilder impressionBuilder = MergedSetFactory.createSetBuilder(3, 2);
        impressionBuilder.values.add(this.appComponent.impressionListener);
        impressionBuilder.collections.add(this.appComponent.impressionListeners);
        impressionBuilder.collections.add(this.appComponent.extraImpressionListeners);
        impressionBuilder.values.add(this.trackerImpressionListener);
        impressionBuilder.values.add(this.rendererImpressionListener);
        MergedSetFactory impressionSet = (MergedSetFactory) (this.impressionListeners = impressionBuilder.build());
        this.impressionEmitter = DoubleCheck.provider(new ImpressionEmitterFactory(impressionSet));
        // Reporter and logger are always used as a pair. The click, tracking, reward and app event
        // reporter entries all take both, plus DefaultExecutorFactory.
        this.eventReporter = DoubleCheck.provider(EventReporterFactory.create(this.appComponent.applicationContext, this.appComponent.core.reportingConfig, this.appComponent.core.reportingClient, this.adRequestInfo, this.adConfiguration, this.appComponent.core.adMetrics));
        this.eventLogger = DoubleCheck.provider(EventLoggerFactory.create(this.appComponent.applicationContext, this.appComponent.core.reportingConfig, this.adRequestInfo, this.adConfiguration, this.appComponent.core.adMetrics, this.appComponent.core.loggingClient, this.appComponent.loggingConfig));
        this.reporterClickListener = DoubleCheck.provider(new ReporterClickListenerFactory(this.eventReporter, (Provider2) DefaultExecutorFactory.INSTANCE, this.eventLogger));
        this.trackerClickListener = DoubleCheck.provider(new TrackerClickListenerFactory(this.activityTracker, this.appComponent.core.executor));
        this.rendererClickListener = new RendererClickListenerFactory(this.viewRenderer, (Provider2) DefaultExecutorFactory.INSTANCE);
        // The five click values are the two app-level single listeners plus the reporter, tracker
        // and renderer entries; the 2 collections are the app-level click sets.
        ResultBuilder clickBuilder = MergedSetFactory.createSetBuilder(5, 2);
        clickBuilder.values.add(this.appComponent.clickListener);
        clickBuilder.values.add(this.appComponent.extraClickListener);
        clickBuilder.collections.add(this.appComponent.clickListeners);
        clickBuilder.collections.add(this.appComponent.extraClickListeners);
        clickBuilder.values.add(this.reporterClickListener);
        clickBuilder.values.add(this.trackerClickListener);
        clickBuilder.values.add(this.rendererClickListener);
        MergedSetFactory clickSet = (MergedSetFactory) (this.clickListeners = clickBuilder.build());
        this.clickEmitter = DoubleCheck.provider(new ClickEmitterFactory(clickSet));
        // Cached monitor built from the view container, configuration and time source. It backs
        // monitorTrackingListener and monitorAdEventListener, and createAdEventEmitter wraps it
        // again on every call.
        this.viewMonitor = DoubleCheck.provider(new ViewMonitorFactory(this.appComponent.applicationContext, this.viewContainer, this.adConfiguration, this.appComponent.core.timeSource));
        this.monitorTrackingListener = new MonitorTrackingListenerFactory(viewModule, this.viewMonitor);
        this.reporterTrackingListener = DoubleCheck.provider(new ReporterTrackingListenerFactory(this.eventReporter, (Provider2) DefaultExecutorFactory.INSTANCE, this.eventLogger));
        this.trackerTrackingListener = DoubleCheck.provider(new TrackerTrackingListenerFactory(this.activityTracker, this.appComponent.core.executor));
        this.trackerVisibilityListener = DoubleCheck.provider(new TrackerVisibilityListenerFactory(this.activityTracker, this.appComponent.core.executor));
        // Visibility set: one collection from the app and one tracker entry.
        ResultBuilder visibilityBuilder = MergedSetFactory.createSetBuilder(1, 1);
        visibilityBuilder.collections.add(this.appComponent.visibilityListeners);
        visibilityBuilder.values.add(this.trackerVisibilityListener);
        MergedSetFactory visibilitySet = (MergedSetFactory) (this.visibilityListeners = visibilityBuilder.build());
        // Besides its set, the visibility emitter takes the configuration. It is then wrapped as a
        // tracking entry and a load entry, so tracking and load events reach visibility listeners
        // through it.
        this.visibilityEmitter = DoubleCheck.provider(new VisibilityEmitterFactory(visibilitySet, this.adConfiguration));
        this.visibilityTrackingListener = new VisibilityTrackingListenerFactory(this.visibilityEmitter, (Provider2) DefaultExecutorFactory.INSTANCE);
        this.rendererTrackingListener = new RendererTrackingListenerFactory(this.viewRenderer, (Provider2) DefaultExecutorFactory.INSTANCE);
        this.configTrackingListeners = DoubleCheck.provider(new ConfigTrackingListenersFactory(this.configListenerSource, (Provider2) DefaultExecutorFactory.INSTANCE, this.configJson));
        // Seven values: two app-level single listeners plus the monitor, reporter, tracker,
        // visibility and renderer entries. Three collections: two app-level sets plus
        // configTrackingListeners.
        ResultBuilder trackingBuilder = MergedSetFactory.createSetBuilder(7, 3);
        trackingBuilder.values.add(this.appComponent.trackingListener);
        trackingBuilder.values.add(this.appComponent.extraTrackingListener);
        trackingBuilder.collections.add(this.appComponent.trackingListeners);
        trackingBuilder.collections.add(this.appComponent.extraTrackingListeners);
        trackingBuilder.values.add(this.monitorTrackingListener);
        trackingBuilder.values.add(this.reporterTrackingListener);
        trackingBuilder.values.add(this.trackerTrackingListener);
        trackingBuilder.values.add(this.visibilityTrackingListener);
        trackingBuilder.values.add(this.rendererTrackingListener);
        trackingBuilder.collections.add(this.configTrackingListeners);
        MergedSetFactory trackingSet = (MergedSetFactory) (this.trackingListeners = trackingBuilder.build());
        this.trackingEmitter = DoubleCheck.provider(new TrackingEmitterFactory(trackingSet));
        // The cached checker becomes the only ad-level viewability entry. The resulting
        // viewabilityEmitter is also handed to defaultAdResult and to each result built in
        // getAdResult.
        this.viewabilityChecker = DoubleCheck.provider(new ViewabilityCheckerFactory(this.adConfiguration, this.appComponent.core.deviceInfo));
        this.checkerViewabilityListener = new CheckerViewabilityListenerFactory(this.viewabilityChecker, (Provider2) DefaultExecutorFactory.INSTANCE);
        ResultBuilder viewabilityBuilder = MergedSetFactory.createSetBuilder(1, 1);
        viewabilityBuilder.collections.add(this.appComponent.viewabilityListeners);
        viewabilityBuilder.values.add(this.checkerViewabilityListener);
        MergedSetFactory viewabilitySet = (MergedSetFactory) (this.viewabilityListeners = viewabilityBuilder.build());
        this.viewabilityEmitter = DoubleCheck.provider(new ViewabilityEmitterFactory(viewabilitySet));
        this.trackerLoadListener = DoubleCheck.provider(new TrackerLoadListenerFactory(this.activityTracker, this.appComponent.core.executor));
        this.visibilityLoadListener = new VisibilityLoadListenerFactory(this.visibilityEmitter, (Provider2) DefaultExecutorFactory.INSTANCE);
        // Load set: two values (tracker and visibility entries) and the app-level collection.
        ResultBuilder loadBuilder = MergedSetFactory.createSetBuilder(2, 1);
        loadBuilder.collections.add(this.appComponent.loadListeners);
        loadBuilder.values.add(this.trackerLoadListener);
        loadBuilder.values.add(this.visibilityLoadListener);
        MergedSetFactory loadSet = (MergedSetFactory) (this.loadListeners = loadBuilder.build());
        this.loadEmitter = DoubleCheck.provider(new LoadEmitterFactory(loadSet));
        // The state tracker reads the tracking and load emitters. It then comes back as ad event
        // and metadata listener collections through viewModule.
        this.adStateTracker = DoubleCheck.provider(new AdStateTrackerFactory(this.adConfiguration, this.trackingEmitter, this.loadEmitter));
        this.holderAdEventListener = DoubleCheck.provider(new HolderAdEventListenerFactory(this.holder, this.adHost));
        // The forwarder wraps the cached impressionEmitter; holderOpenListener pairs it with
        // holder.
        this.impressionForwarder = DoubleCheck.provider(new ImpressionForwarderFactory(this.impressionEmitter));
        this.holderOpenListener = new HolderOpenListenerFactory(this.holder, this.impressionForwarder);
        this.trackerOpenListener = DoubleCheck.provider(new TrackerOpenListenerFactory(this.activityTracker, this.appComponent.core.executor));
        ResultBuilder openBuilder = MergedSetFactory.createSetBuilder(2, 1);
        openBuilder.collections.add(this.appComponent.openListeners);
        openBuilder.values.add(this.holderOpenListener);
        openBuilder.values.add(this.trackerOpenListener);
        MergedSetFactory openSet = (MergedSetFactory) (this.openListeners = openBuilder.build());
        this.openEmitter = DoubleCheck.provider(new OpenEmitterFactory(openSet));
        // 0 values and 1 collection: media events reach only the app-level listeners.
        ResultBuilder mediaBuilder = MergedSetFactory.createSetBuilder(0, 1);
        mediaBuilder.collections.add(this.appComponent.mediaListeners);
        MergedSetFactory mediaSet = (MergedSetFactory) (this.mediaListeners = mediaBuilder.build());
        this.mediaEmitter = DoubleCheck.provider(new MediaEmitterFactory(mediaSet));
        this.reporterRewardListener = DoubleCheck.provider(new ReporterRewardListenerFactory(this.eventReporter, (Provider2) DefaultExecutorFactory.INSTANCE, this.eventLogger));
        // 1 value and 0 collections: reward events reach only the reporter entry.
        ResultBuilder rewardBuilder = MergedSetFactory.createSetBuilder(1, 0);
        rewardBuilder.values.add(this.reporterRewardListener);
        MergedSetFactory rewardSet = (MergedSetFactory) (this.rewardListeners = rewardBuilder.build());
        this.rewardEmitter = DoubleCheck.provider(new RewardEmitterFactory(rewardSet));
        this.trackerClosedListener = DoubleCheck.provider(new TrackerClosedListenerFactory(this.activityTracker, this.appComponent.core.executor));
        this.rendererClosedListener = new RendererClosedListenerFactory(this.viewRenderer, (Provider2) DefaultExecutorFactory.INSTANCE);
        // Closed set: tracker and renderer values plus the app-level collection.
        ResultBuilder closedBuilder = MergedSetFactory.createSetBuilder(2, 1);
        closedBuilder.collections.add(this.appComponent.closedListeners);
        closedBuilder.values.add(this.trackerClosedListener);
        closedBuilder.values.add(this.rendererClosedListener);
        MergedSetFactory closedSet = (MergedSetFactory) (this.closedListeners = closedBuilder.build());
        // Left without DoubleCheck.provider, although the cached appEventEmitter depends on it.
        this.closedEmitter = new ClosedEmitterFactory(closedSet);
        this.reporterAppEventListener = DoubleCheck.provider(new ReporterAppEventListenerFactory(this.eventReporter, (Provider2) DefaultExecutorFactory.INSTANCE, this.eventLogger));
        ResultBuilder appEventBuilder = MergedSetFactory.createSetBuilder(1, 0);
        appEventBuilder.values.add(this.reporterAppEventListener);
        MergedSetFactory appEventSet = (MergedSetFactory) (this.appEventListeners = appEventBuilder.build());
        // The app event emitter takes the closed emitter in addition to its own set and an
        // executor.
        this.appEventEmitter = DoubleCheck.provider(new AppEventEmitterFactory(this.closedEmitter, appEventSet, (Provider2) DefaultExecutorFactory.INSTANCE));
        this.stateAdEventListeners = new StateAdEventListenersFactory(viewModule, this.adStateTracker);
        this.monitorAdEventListener = new MonitorAdEventListenerFactory(viewModule, this.viewMonitor);
        this.contextAdEventListener = new ContextAdEventListenerFactory(viewModule, this.appComponent.context, this.appComponent.core.timeSource, this.adConfiguration, this.appComponent.userSettings);
        this.rendererAdEventListener = new RendererAdEventListenerFactory(this.viewRenderer, (Provider2) DefaultExecutorFactory.INSTANCE);
        // Eight values: app, sdk, mediation and custom single listeners plus the monitor, context,
        // holder and renderer entries. Four collections: the three app-level sets and
        // stateAdEventListeners.
        ResultBuilder adEventBuilder = MergedSetFactory.createSetBuilder(8, 4);
        adEventBuilder.values.add(this.appComponent.appAdEventListener);
        adEventBuilder.values.add(this.appComponent.sdkAdEventListener);
        adEventBuilder.values.add(this.appComponent.mediationAdEventListener);
        adEventBuilder.collections.add(this.appComponent.appAdEventListeners);
        adEventBuilder.collections.add(this.appComponent.sdkAdEventListeners);
        adEventBuilder.collections.add(this.appComponent.mediationAdEventListeners);
        adEventBuilder.values.add(this.appComponent.customAdEventListener);
        adEventBuilder.collections.add(this.stateAdEventListeners);
        adEventBuilder.values.add(this.monitorAdEventListener);
        adEventBuilder.values.add(this.contextAdEventListener);
        adEventBuilder.values.add(this.holderAdEventListener);
        adEventBuilder.values.add(this.rendererAdEventListener);
        MergedSetFactory adEventSet = (MergedSetFactory) (this.adEventListeners = adEventBuilder.build());
        // Left without DoubleCheck.provider; createAdEventEmitter builds its own emitter in any
        // case.
        this.adEventEmitter = new AdEventEmitterFactory(viewModule, adEventSet);
        // Ad unit id and request params are uncached; params combine configuration, ad unit id and
        // SDK info.
        AdUnitIdFactory adUnitIdFactory = (AdUnitIdFactory) (this.adUnitId = new AdUnitIdFactory(configModule));
        AdRequestParamsFactory adRequestParamsFactory = (AdRequestParamsFactory) (this.adRequestParams = new AdRequestParamsFactory(this.adConfiguration, adUnitIdFactory, this.appComponent.sdkInfo));
        // The load operation receives the adEventEmitter field, so it uses the factory-built set
        // rather than one from createAdEventEmitter.
        this.adLoadOperation = AdLoadOperationFactory.create(this.adRequestInfo, this.adConfiguration, this.lifecycleEmitter, this.adEventEmitter, this.appComponent.requestCallback, adRequestParamsFactory, this.activityTracker);
        // Renderer and loader sources just read from viewModule.
        this.adRenderer = new AdRendererFactory(viewModule);
        this.viewLoader = new ViewLoaderFactory(viewModule);
        // The result dispatcher and the ad result depend on each other, so the dispatcher is bound after the result source exists.
        DelegatingProvider resultDispatcherSource = (DelegatingProvider) (this.resultDispatcher = new DelegatingProvider<>());
        // The dispatcher source is handed to DefaultAdResultFactory while still unbound.
        // setDelegate below then binds ResultDispatcherFactory, which reads adResult and so closes
        // the loop.
        DefaultAdResultFactory defaultAdResultFactory = (DefaultAdResultFactory) (this.defaultAdResult = new DefaultAdResultFactory(this.adLoadOperation, this.appComponent.context, this.adRenderer, this.adView, this.viewContainer, this.viewLoader, this.appComponent.networkState, this.viewabilityEmitter, resultDispatcherSource, this.appComponent.core.executor));
        // viewModule decides the AdResult, given the default result factory as input.
        AdResultFactory adResultFactory = (AdResultFactory) (this.adResult = new AdResultFactory(viewModule, defaultAdResultFactory));
        DelegatingProvider.setDelegate(this.resultDispatcher, new ResultDispatcherFactory(this.appComponent.context, this.appComponent.adCache, this.appComponent.userSettings, adResultFactory));
        // The state tracker turned into a metadata collection through viewModule.
        this.stateMetadataListeners = new StateMetadataListenersFactory(viewModule, this.adStateTracker);
        MetadataSourceFactory metadataSourceFactory = (MetadataSourceFactory) (this.metadataSource = new MetadataSourceFactory(viewModule, this.appComponent.applicationContext, this.appComponent.userSettings));
        // The cached watcher reads the metadata source built from viewModule, application context
        // and user settings.
        this.metadataWatcher = DoubleCheck.provider(new MetadataWatcherFactory(metadataSourceFactory));
        this.watcherMetadataListener = new WatcherMetadataListenerFactory(viewModule, this.metadataWatcher, (Provider2) DefaultExecutorFactory.INSTANCE);
        this.configMetadataListeners = DoubleCheck.provider(new ConfigMetadataListenersFactory(this.configListenerSource, (Provider2) DefaultExecutorFactory.INSTANCE, this.configJson));
        // One value (the watcher entry) and three collections: the app-level set, the state
        // tracker set and the config set.
        ResultBuilder metadataBuilder = MergedSetFactory.createSetBuilder(1, 3);
        metadataBuilder.collections.add(this.appComponent.metadataListeners);
        metadataBuilder.collections.add(this.stateMetadataListeners);
        metadataBuilder.values.add(this.watcherMetadataListener);
        metadataBuilder.collections.add(this.configMetadataListeners);
        MergedSetFactory metadataSet = (MergedSetFactory) (this.metadataListeners = metadataBuilder.build());
        // The metadata emitter also takes context and configuration.
        this.metadataEmitter = DoubleCheck.provider(new MetadataEmitterFactory(this.appComponent.context, metadataSet, this.adConfiguration));
        // sessionInfo is cached, so sessionTracker and adController share one instance.
        this.sessionInfo = DoubleCheck.provider(SessionInfoFactory.create(this.sessionModule, this.appComponent.context, this.appComponent.core.timeSource, this.adConfiguration, this.appComponent.core.sessionStore));
        this.sessionTracker = DoubleCheck.provider(new SessionTrackerFactory(this.clock, this.appComponent.context, this.sessionInfo));
        this.reporterFailureListener = new ReporterFailureListenerFactory(viewModule, this.appComponent.errorReporter);
        // Failure set: the error reporter entry plus the app-level collection.
        ResultBuilder failureBuilder = MergedSetFactory.createSetBuilder(1, 1);
        failureBuilder.collections.add(this.appComponent.failureListeners);
        failureBuilder.values.add(this.reporterFailureListener);
        MergedSetFactory failureSet = (MergedSetFactory) (this.failureListeners = failureBuilder.build());
        this.failureEmitter = DoubleCheck.provider(new FailureEmitterFactory(failureSet));
        // Built last so that every source it reads already exists; it receives cached emitters,
        // not the raw listener sets.
        this.adController = DoubleCheck.provider(AdControllerFactory.create(this.clickEmitter, this.impressionEmitter, this.appComponent.adLoadMonitor, this.openEmitter, this.appComponent.videoController, this.appComponent.core.executor, this.metadataEmitter, this.configListenerSource, this.sessionTracker, this.lifecycleEmitter, this.sessionInfo, this.appComponent.core.eventBus, this.failureEmitter, this.appComponent.core.adMetrics, this.appComponent.core.deviceInfo, this.appComponent.core.reportingClient, this.appComponent.core.loggingClient));
    }

    @Override
    public final LifecycleEmitter getLifecycleListeners() {
        // Returns the cached emitter built over lifecycleListeners, not the set itself.
        return this.lifecycleEmitter.get();
    }

    /**
     * Builds a fresh emitter on every call instead of reading adEventEmitter. getPlaybackListener,
     * getAdResult and getAdPlayback therefore each get their own emitter, with new ExecutorHolder
     * wrappers for the state tracker, view monitor, context listener and renderer. The twelve
     * adds, also the capacity given to FrozenSetBuilder.builder, match the 8 items plus 4 collections
     * wired into adEventBuilder.
     */
    public final AdEventEmitter createAdEventEmitter() {
        AdViewModule module = this.viewModule;
        FrozenSetBuilder builder = FrozenSetBuilder.builder(12);
        // The same three app-level single entries that adEventBuilder adds first.
        builder.add(this.appComponent.appAdEventListener.get());
        builder.add(this.appComponent.sdkAdEventListener.get());
        builder.add(this.appComponent.mediationAdEventListener.get());
        // Builds the registry-backed entries on each call, each paired with AppDefaults.executor.
        Set registryListeners = ListenerSets.fromRegistry((ListenerRegistry) this.appComponent.listenerRegistry.get(), AppDefaults.executor);
        Checks.checkNotNull(registryListeners);
        builder.addAll(registryListeners);
        // Reads the module field directly rather than through a provider.
        Set<ExecutorHolder<AdEventListener>> moduleListeners = this.appComponent.listenerModule.adEventListeners;
        Checks.checkNotNull(moduleListeners);
        builder.addAll(moduleListeners);
        ListenerModule listenerModule = this.appComponent.listenerModule;
        Set emptyListeners = Collections.emptySet();
        Checks.checkNotNull(emptyListeners);
        builder.addAll(emptyListeners);
        builder.add(this.appComponent.customAdEventListener.get());
        // The cached state tracker is shared, so each emitter built here reaches the same tracker
        // through a new ExecutorHolder.
        AdStateTracker stateTracker = this.adStateTracker.get();
        // The state tracker and context listener are paired with AppDefaults.primary, the view
        // monitor with AppDefaults.secondary and the renderer with AppDefaults.executor.
        // Changing an executor here affects only this hand-built set, not the entries in
        // adEventBuilder.
        Set stateListeners = Collections.singleton(new ExecutorHolder<>(stateTracker, AppDefaults.primary));
        Checks.checkNotNull(stateListeners);
        builder.addAll(stateListeners);
        // The same cached monitor, wrapped in a fresh holder on each call.
        ViewMonitor monitor = this.viewMonitor.get();
        ExecutorHolder monitorEntry = new ExecutorHolder<>(monitor, AppDefaults.secondary);
        Checks.checkNotNull(monitorEntry);
        builder.add(monitorEntry);
        // A new ContextAdEventListener is created on each call from static provide calls, instead
        // of reading the contextAdEventListener field.
        Context context = this.appComponent.context.get();
        TimeSource timeSource = TimeSourceFactory.provide(this.appComponent.core.timeModule);
        AdConfiguration configuration = AdConfigurationFactory.provide(this.configModule);
        UserSettings settings = UserSettingsFactory.provide(this.appComponent.userSettingsModule);
        ExecutorHolder contextEntry = new ExecutorHolder<>(new ContextAdEventListener(context, timeSource, configuration, settings), AppDefaults.primary);
        Checks.checkNotNull(contextEntry);
        builder.add(contextEntry);
        // Unlike the other ad-level entries here, this one is cached, so every emitter built by
        // this method shares the same holder entry.
        builder.add(this.holderAdEventListener.get());
        ViewRenderer renderer = this.viewRenderer.get();
        ListenableExecutorService executor = AppDefaults.executor;
        ExecutorHolder rendererEntry = new ExecutorHolder<>(renderer, executor);
        Checks.checkNotNull(rendererEntry);
        builder.add(rendererEntry);
        // viewModule turns the frozen set into the emitter, the same module AdEventEmitterFactory
        // receives in the constructor.
        AdEventEmitter emitter = module.provideAdEventEmitter(builder.build());
        Checks.checkNotNull(emitter);
        return emitter;
    }

    @Override
    public final TrackingEmitter getTracker() {
        // Cached emitter over trackingListeners.
        return this.trackingEmitter.get();
    }

    @Override
    public final PlaybackListener getPlaybackListener() {
        // Creates a new object on each call. Every emitter is the cached one except the ad event
        // emitter, which createAdEventEmitter builds fresh. The argument order matches
        // getAdPlayback.
        return new PlaybackListener(this.clickEmitter.get(), this.trackingEmitter.get(), this.impressionEmitter.get(), createAdEventEmitter(), this.appComponent.videoController.get(), this.openEmitter.get(), this.mediaEmitter.get(), this.rewardEmitter.get(), this.appEventEmitter.get());
    }

    @Override
    public final AdResult getAdResult() {
        // Builds a new AdLoadOperation by hand instead of reading adLoadOperation. Its inputs come
        // from configModule's static provides and the listener module's request callback, so each
        // result gets its own load operation and its own ad event emitter.
        AdLoadOperation loadOperation = new AdLoadOperation(AdRequestInfoFactory.provide(this.configModule), AdConfigurationFactory.provide(this.configModule), this.lifecycleEmitter.get(), createAdEventEmitter(), this.appComponent.listenerModule.requestCallback,
                new AdRequestParams(AdConfigurationFactory.provide(this.configModule), AdUnitIdFactory.provide(this.configModule), this.appComponent.sdkInfo.get()), this.activityTracker.get());
        Context context = this.appComponent.context.get();
        // Renderer, view, container and loader are read straight from viewModule fields rather
        // than through the adRenderer, adView, viewContainer and viewLoader sources.
        AdRenderer renderer = this.viewModule.renderer;
        Checks.checkNotNull(renderer);
        View view = this.viewModule.adView;
        Checks.checkNotNull(view);
        AdViewContainer container = this.viewModule.viewContainer;
        ViewLoader loader = this.viewModule.viewLoader;
        Checks.checkNotNull(loader);
        // The dispatcher is passed as a source wrapped by DoubleCheck.lazy, not as a resolved
        // object, in line with the deferred wiring in the constructor.
        DefaultAdResult result = DefaultAdResultFactory.create(loadOperation, context, renderer, view, container, loader, NetworkStateFactory.provide(this.appComponent.networkModule), this.viewabilityEmitter.get(), DoubleCheck.lazy(this.resultDispatcher), this.appComponent.core.executor.get());
        Checks.checkNotNull(result);
        return result;
    }

    @Override
    public final AdPlayback getAdPlayback() {
        // Same inputs as getPlaybackListener in the same order, wrapped in an AdPlayback. Each
        // call also gets its own ad event emitter.
        return new AdPlayback(this.clickEmitter.get(), this.trackingEmitter.get(), this.impressionEmitter.get(), createAdEventEmitter(), this.appComponent.videoController.get(), this.openEmitter.get(), this.mediaEmitter.get(), this.rewardEmitter.get(), this.appEventEmitter.get());
    }
}
