/*
 * Builds the object graph for one ad scope from the root component's shared providers, the adapter
 * config and the view and loader modules. Listener holders from this component are merged with the
 * root component's holders and sets into twelve merged sets, and in the constructor each set goes
 * to exactly one factory. Fields must be assigned in constructor order, because each factory takes
 * the current field values as arguments. The one forward reference, the AdVideoController
 * provider, goes through a delegating provider that is filled in last. The getters pull finished
 * objects from these providers.
 */
package garteto.ads;

import android.view.View;

import java.util.Set;

import garteto.ads.ExecutorHolder2;
import garteto.overlay.OverlayCallbacks;

public final class AppComponent4 extends AbstractBannerView {
   /**
    * Source of the shared providers, holders and sets merged with this component's own;
    * getController and getSession also read its controllerSettingsProvider on each call.
    */
   public final RootComponent rootComponent;
   /**
    * The same instance is passed to the Registry lifecycle hook, app event and overlay callbacks
    * factories.
    */
   public final EmptyModule scopeCache = new EmptyModule();
   public Provider2<ExperimentConfig> configProvider;
   public Provider2 sessionProvider;
   public Provider2<ExecutorHolder<LifecycleHook>> eventSetProvider;
   /**
    * This and the other Set-typed providers hold the merged sets built in the constructor; each is
    * passed there to exactly one factory, e.g. this one to LifecycleHookDispatcherFactory behind
    * sessionCacheProvider.
    */
   public Provider2<Set<ExecutorHolder<LifecycleHook>>> loggerSetProvider;
   public Provider2<LifecycleHookDispatcher> sessionCacheProvider;
   public Provider2<ComponentHost> executorProvider;
   public Provider2<ExecutorHolder<Ad>> timedTaskProvider;
   public Provider2<AdRequestPair> requestFactory;
   public Provider2<AdRequestTemplate> requestFactoryImpl;
   public Provider2<MessageSender> adapterProvider;
   public Provider2<View> viewProvider;
   public Provider2<RewardedAdHandler> clientProvider;
   public Provider2<ExecutorHolder<Ad>> wrappedTaskProvider;
   public Provider2<Set<ExecutorHolder<Ad>>> adListenerSetProvider;
   public Provider2<SubscriberSet> sessionFactoryProvider;
   public Provider2<RequestHeader> headerProvider;
   public Provider2<ResponseParser> responseParserProvider;
   public Provider2<ExecutorHolder<Completable>> completableProvider;
   public Provider2<ExecutorHolder<Completable>> completableExecutorProvider;
   public Provider2<ExecutorHolder<Completable>> completableHolderProvider;
   public Provider2<Set<ExecutorHolder<Completable>>> completableSetProvider;
   public Provider2<ImportListeners> metadataProvider;
   public Provider2<ExecutorHolder<AdEventListener>> eventListenerHolderProvider;
   public Provider2<ExecutorHolder<AdEventListener>> eventListenerHolderProvider2;
   public Provider2<ExecutorHolder<ResultListener>> resultListenerHolderProvider;
   public Provider2<ResultTracker> resultTrackerProvider;
   public Provider2<ExecutorHolder<ResultListener>> resultListenerHolderProvider2;
   public Provider2<Set<ExecutorHolder<ResultListener>>> resultListenerSetProvider;
   public Provider2<AdsStateController> requestBuilderProvider;
   public Provider2<ExecutorHolder<AdEventListener>> eventListenerHolderProvider3;
   public Provider2<ExecutorHolder<AdEventListener>> eventListenerHolderProvider4;
   public Provider2<Set<ExecutorHolder<AdEventListener>>> eventListenerSetProvider;
   public Provider2<Tracker> connectionProvider;
   public Provider2<PendingActionsListener> pendingActionsProvider;
   public Provider2<ExecutorHolder<VoidCallback2>> callbackHolderProvider;
   public Provider2<Set<ExecutorHolder<VoidCallback2>>> callbackSetProvider;
   public Provider2<CallbackDispatcher> dispatcherProvider;
   public Provider2<ExecutorHolder<AppEventFlushable>> lockProvider;
   public Provider2<ExecutorHolder<AppEventFlushable>> appEventHolderProvider;
   public Provider2<Set<ExecutorHolder<AppEventFlushable>>> appEventSetProvider;
   public Provider2<AppEventFlushEmitter> schedulerProvider;
   public Provider2<SourceProvider> clockProvider;
   public Provider2<ExecutorHolder<OverlayCallbacks>> overlayHolderProvider;
   public Provider2<ExecutorHolder<OverlayCallbacks>> overlayHolderProvider2;
   public Provider2<Set<ExecutorHolder<OverlayCallbacks>>> overlaySetProvider;
   public Provider2<LifecycleDispatcher> streamProvider;
   public Provider2<NativeAdAssets> contextHolderProvider;
   public Provider2<ForegroundObserver> identityProvider;
   public Provider2<ExecutorHolder<ExecutorHolder2>> loaderHolderProvider;
   public Provider2<Set<ExecutorHolder<ExecutorHolder2>>> loaderSetProvider;
   public Provider2<ExecutorHolderDispatcher> cacheProvider;
   public Provider2<ExecutorHolder<LifecycleListener2>> pageListenerHolderProvider;
   public Provider2<Set<ExecutorHolder<LifecycleListener2>>> pageListenerSetProvider;
   public Provider2<LifecycleListener2Dispatcher> pageProvider;
   public Provider2<ExecutorHolder<AdInteractionListener>> interactionHolderProvider;
   public Provider2<ExecutorHolder<AdInteractionListener>> interactionHolderProvider2;
   public Provider2<Set<ExecutorHolder<AdInteractionListener>>> interactionSetProvider;
   public Provider2<InteractionListenerSet> interactionListenersProvider;
   public Provider2<ExecutorHolder<AdLifecycleListener>> adLifecycleHolderProvider;
   public Provider2<Set<ExecutorHolder<AdLifecycleListener>>> adLifecycleSetProvider;
   public Provider2<ListenerSet3> snapshotProvider;
   public Provider2<String> nameProvider;
   public Provider2<AdSettings> settingsProvider;
   public Provider2<AdContext> storageProvider;
   public Provider2<AdLoadHandler> loadHandlerProvider;
   public Provider2<AdLoadCallback> loadCallbackProvider;
   public Provider2<AdLoadOptions> loadOptionsProvider;
   public Provider2<AdLoadParser> parserProvider;
   public Provider2<AdLoadEvents> loadEventsProvider;
   public Provider2<ExperimentSettings> experimentSettingsProvider;
   public Provider2<LoadStrategy> loadStrategyProvider;
   public Provider2<LoadPolicy> loadPolicyProvider;
   public Provider2<SessionSource> sessionSourceProvider;
   public Provider2<SessionHolder> sessionHolderProvider;
   public Provider2<AdOverlayController> overlayControllerProvider;
   public Provider2<AdVideoController> adListenerProvider;
   public Provider2<AssetLoader> assetLoaderProvider;
   public Provider2<RemoteAdapter> remoteAdapterProvider;
   public Provider2<AssetRenderer> assetRendererProvider;
   public Provider2<AssetBinder> assetBinderProvider;
   public Provider2<MediaViewHolder> mediaViewHolderProvider;
   public Provider2<ClickStats> clickStatsProvider;

   /**
    * adapterConfig feeds the config, request pair, request template and name factories. viewModule
    * feeds the view, native asset and AdCacheFactory3 factories. loaderModule feeds the loader
    * holder, the AdLoad handler, callback, options and events factories, and the load strategy and
    * policy factories.
    */
   public AppComponent4(RootComponent root, AdapterConfig adapterConfig, BannerViewModule viewModule, AdLoaderModule loaderModule, AdModule adModule) {
      this.rootComponent = root;
      // configProvider is read by many later factories, so it has to be assigned before any of
      // them.
      ExperimentConfigFactory configFactory = new ExperimentConfigFactory(adapterConfig);
      this.configProvider = configFactory;
      // sessionProvider is shared by eventSetProvider and lockProvider, both built through
      // Registry factories with scopeCache.
      this.sessionProvider = DoubleCheck.provider(new SessionFactory(this.rootComponent.contextProvider, configFactory, this.rootComponent.core.environmentProvider));
      this.eventSetProvider = DoubleCheck.provider(new RegistryLifecycleHookFactory(this.scopeCache, this.sessionProvider));

      // The two arguments to createSetBuilder match the single providers and set providers added
      // next: 1 value (eventSetProvider) and 2 root sets here. Every builder below keeps this
      // count rule, e.g. (6, 3) for app events.
      ResultBuilder hookBuilder = MergedSetFactory.createSetBuilder(1, 2);
      hookBuilder.collections.add(this.rootComponent.lifecycleHookSet);
      hookBuilder.collections.add(this.rootComponent.adLifecycleHookSet);
      hookBuilder.values.add(this.eventSetProvider);
      MergedSetFactory hookSet = hookBuilder.build();
      this.loggerSetProvider = hookSet;
      this.sessionCacheProvider = DoubleCheck.provider(new LifecycleHookDispatcherFactory(hookSet));

      // executorProvider is paired with the core background executor in six Host factories, adding
      // one holder to each of the lifecycle, completable, event, result, overlay callbacks and
      // interaction sets.
      this.executorProvider = DoubleCheck.provider(ComponentHostFactory.INSTANCE);
      this.timedTaskProvider = DoubleCheck.provider(new HostLifecycleListenerFactory(this.executorProvider, this.rootComponent.core.backgroundExecutor));
      // requestFactory is read by the RewardedAdHandler, header, response parser and storage
      // providers; the template factory goes only to MessageSenderFactory in this constructor.
      this.requestFactory = new AdRequestPairFactory(adapterConfig);
      AdRequestTemplateFactory templateFactory = new AdRequestTemplateFactory(adapterConfig);
      this.requestFactoryImpl = templateFactory;
      this.adapterProvider = DoubleCheck.provider(new MessageSenderFactory(this.rootComponent.core.connectionManagerProvider, this.rootComponent.core.deviceInfoProvider, this.configProvider, templateFactory));
      BannerViewFactory viewFactory = new BannerViewFactory(viewModule);
      this.viewProvider = viewFactory;
      // clientProvider is wrapped by five Handler factories, adding one holder to each of the
      // lifecycle, completable, event, app event and interaction sets.
      this.clientProvider = DoubleCheck.provider(RewardedAdHandlerFactory.create(this.rootComponent.applicationContextProvider, (Provider2) SharedInstanceHolder.instance,
            this.rootComponent.core.sdkSettingsProvider, this.requestFactory, this.configProvider, this.rootComponent.clientSettingsProvider,
            this.adapterProvider, viewFactory, this.rootComponent.core.eventLoggerProvider, this.rootComponent.clientOptionsProvider,
            this.rootComponent.core.adConfigurationProvider));
      this.wrappedTaskProvider = new HandlerLifecycleListenerFactory(this.clientProvider, (Provider2) SharedInstanceHolder.instance);

      // 3 values (the root holder, timedTaskProvider and wrappedTaskProvider) and 2 root sets. The
      // resulting SubscriberSet provider later also feeds clockProvider.
      ResultBuilder listenerBuilder = MergedSetFactory.createSetBuilder(3, 2);
      listenerBuilder.values.add(this.rootComponent.lifecycleListenerHolder);
      listenerBuilder.collections.add(this.rootComponent.lifecycleListenerSet);
      listenerBuilder.collections.add(this.rootComponent.adLifecycleListenerSet);
      listenerBuilder.values.add(this.timedTaskProvider);
      listenerBuilder.values.add(this.wrappedTaskProvider);
      MergedSetFactory listenerSet = listenerBuilder.build();
      this.adListenerSetProvider = listenerSet;
      this.sessionFactoryProvider = DoubleCheck.provider(new SubscriberSetFactory(listenerSet));

      // In this constructor, headerProvider and responseParserProvider are used together, with the
      // shared instance between them, in four Header factories: completable, event, page lifecycle
      // and ad lifecycle holders.
      this.headerProvider = DoubleCheck.provider(HeaderFactory.create(this.rootComponent.applicationContextProvider, this.rootComponent.core.requestQueueProvider,
            this.rootComponent.core.headerSettingsProvider, this.requestFactory, this.configProvider, this.rootComponent.core.connectionManagerProvider));
      this.responseParserProvider = DoubleCheck.provider(ResponseParserFactory.create(this.rootComponent.applicationContextProvider, this.rootComponent.core.requestQueueProvider,
            this.requestFactory, this.configProvider, this.rootComponent.core.connectionManagerProvider, this.rootComponent.core.parserSettingsProvider,
            this.rootComponent.responseSettingsProvider));
      this.completableProvider = DoubleCheck.provider(new HeaderCompletableFactory(this.headerProvider, (Provider2) SharedInstanceHolder.instance, this.responseParserProvider));
      this.completableExecutorProvider = DoubleCheck.provider(new HostCompletableFactory(this.executorProvider, this.rootComponent.core.backgroundExecutor));
      this.completableHolderProvider = new HandlerCompletableFactory(this.clientProvider, (Provider2) SharedInstanceHolder.instance);

      // 5 values (two root holders plus the header, host and handler completable holders) and 2
      // root sets. The merged set backs metadataProvider, which AdLoadParserFactory and both
      // getters read.
      ResultBuilder completableBuilder = MergedSetFactory.createSetBuilder(5, 2);
      completableBuilder.values.add(this.rootComponent.completableHolder);
      completableBuilder.values.add(this.rootComponent.adCompletableHolder);
      completableBuilder.collections.add(this.rootComponent.completableSet);
      completableBuilder.collections.add(this.rootComponent.adCompletableSet);
      completableBuilder.values.add(this.completableProvider);
      completableBuilder.values.add(this.completableExecutorProvider);
      completableBuilder.values.add(this.completableHolderProvider);
      MergedSetFactory completableSet = completableBuilder.build();
      this.completableSetProvider = completableSet;
      this.metadataProvider = DoubleCheck.provider(new ImportListenersFactory(completableSet));

      this.eventListenerHolderProvider = DoubleCheck.provider(new HeaderEventListenerFactory(this.headerProvider, (Provider2) SharedInstanceHolder.instance, this.responseParserProvider));
      this.eventListenerHolderProvider2 = DoubleCheck.provider(new HostEventListenerFactory(this.executorProvider, this.rootComponent.core.backgroundExecutor));
      this.resultListenerHolderProvider = DoubleCheck.provider(new HostResultListenerFactory(this.executorProvider, this.rootComponent.core.backgroundExecutor));
      // resultTrackerProvider is passed again at the end to AppServicesProvider, so the result
      // listener and the video controller draw on the same provider.
      this.resultTrackerProvider = DoubleCheck.provider(ResultTrackerFactory.INSTANCE);
      this.resultListenerHolderProvider2 = new ResultTrackerListenerFactory(this.resultTrackerProvider, (Provider2) SharedInstanceHolder.instance);

      ResultBuilder resultBuilder = MergedSetFactory.createSetBuilder(2, 1);
      resultBuilder.collections.add(this.rootComponent.resultListenerSet);
      resultBuilder.values.add(this.resultListenerHolderProvider);
      resultBuilder.values.add(this.resultListenerHolderProvider2);
      MergedSetFactory resultSet = resultBuilder.build();
      this.resultListenerSetProvider = resultSet;
      // AdsStateController is built from the merged result listeners and then wrapped as an event
      // listener holder, so the result set must be built before the event set.
      this.requestBuilderProvider = DoubleCheck.provider(new AdsStateControllerFactory(resultSet, this.configProvider));
      this.eventListenerHolderProvider3 = new StateEventListenerFactory(this.requestBuilderProvider, (Provider2) SharedInstanceHolder.instance);
      this.eventListenerHolderProvider4 = new HandlerEventListenerFactory(this.clientProvider, (Provider2) SharedInstanceHolder.instance);

      // 6 values (two root holders plus the header, host, state and handler holders) and 2 root
      // sets. connectionProvider, built from this set, is what getListener returns and what
      // AdLoadParserFactory receives.
      ResultBuilder eventBuilder = MergedSetFactory.createSetBuilder(6, 2);
      eventBuilder.values.add(this.rootComponent.eventListenerHolder);
      eventBuilder.values.add(this.rootComponent.adEventListenerHolder);
      eventBuilder.collections.add(this.rootComponent.eventListenerSet);
      eventBuilder.collections.add(this.rootComponent.adEventListenerSet);
      eventBuilder.values.add(this.eventListenerHolderProvider);
      eventBuilder.values.add(this.eventListenerHolderProvider2);
      eventBuilder.values.add(this.eventListenerHolderProvider3);
      eventBuilder.values.add(this.eventListenerHolderProvider4);
      MergedSetFactory eventSet = eventBuilder.build();
      this.eventListenerSetProvider = eventSet;
      this.connectionProvider = DoubleCheck.provider(new SetSupplier(eventSet));

      // PendingActionsListener takes config and device info; its holder joins the root callback
      // set, and the merged set feeds CallbackDispatcherFactory.
      this.pendingActionsProvider = DoubleCheck.provider(new PendingActionsListenerFactory(this.configProvider, this.rootComponent.core.deviceInfoProvider));
      this.callbackHolderProvider = new PendingActionsCallbackFactory(this.pendingActionsProvider, (Provider2) SharedInstanceHolder.instance);

      ResultBuilder callbackBuilder = MergedSetFactory.createSetBuilder(1, 1);
      callbackBuilder.collections.add(this.rootComponent.callbackSet);
      callbackBuilder.values.add(this.callbackHolderProvider);
      MergedSetFactory callbackSet = callbackBuilder.build();
      this.callbackSetProvider = callbackSet;
      this.dispatcherProvider = DoubleCheck.provider(new CallbackDispatcherFactory(callbackSet));

      // Same scopeCache and sessionProvider inputs as eventSetProvider, but through
      // RegistryAppEventFactory.
      this.lockProvider = DoubleCheck.provider(new RegistryAppEventFactory(this.scopeCache, this.sessionProvider));
      this.appEventHolderProvider = new HandlerAppEventFactory(this.clientProvider, (Provider2) SharedInstanceHolder.instance);

      // The largest merge: 6 single holders (four from the root, lockProvider and the handler
      // holder) and 3 root sets. Its emitter provider later goes into storageProvider.
      ResultBuilder appEventBuilder = MergedSetFactory.createSetBuilder(6, 3);
      appEventBuilder.values.add(this.rootComponent.appEventHolder);
      appEventBuilder.values.add(this.rootComponent.adAppEventHolder);
      appEventBuilder.values.add(this.rootComponent.clientAppEventHolder);
      appEventBuilder.collections.add(this.rootComponent.appEventSet);
      appEventBuilder.collections.add(this.rootComponent.adAppEventSet);
      appEventBuilder.collections.add(this.rootComponent.clientAppEventSet);
      appEventBuilder.values.add(this.rootComponent.sharedAppEventHolder);
      appEventBuilder.values.add(this.lockProvider);
      appEventBuilder.values.add(this.appEventHolderProvider);
      MergedSetFactory appEventSet = appEventBuilder.build();
      this.appEventSetProvider = appEventSet;
      this.schedulerProvider = DoubleCheck.provider(new AppEventFlushEmitterFactory(appEventSet));

      // clockProvider depends on sessionFactoryProvider, so the overlay callbacks set draws
      // indirectly on the merged lifecycle listeners built earlier.
      this.clockProvider = DoubleCheck.provider(new SourceProviderFactory(this.sessionFactoryProvider));
      this.overlayHolderProvider = new RegistryOverlayCallbacksFactory(this.scopeCache, this.clockProvider);
      this.overlayHolderProvider2 = DoubleCheck.provider(new HostOverlayCallbacksFactory(this.executorProvider, this.rootComponent.core.backgroundExecutor));

      ResultBuilder overlayBuilder = MergedSetFactory.createSetBuilder(2, 1);
      overlayBuilder.collections.add(this.rootComponent.overlayCallbacksSet);
      overlayBuilder.values.add(this.overlayHolderProvider);
      overlayBuilder.values.add(this.overlayHolderProvider2);
      MergedSetFactory overlaySet = overlayBuilder.build();
      this.overlaySetProvider = overlaySet;
      this.streamProvider = DoubleCheck.provider(new LifecycleDispatcherFactory(overlaySet));

      // The native asset factory from viewModule feeds the foreground observer, which the loader
      // holder gets together with the background executor. contextHolderProvider is reused below
      // by the session source, the overlay controller, the asset factories and
      // AppServicesProvider.
      NativeAdAssetsFactory assetsFactory = new NativeAdAssetsFactory(viewModule);
      this.contextHolderProvider = assetsFactory;
      ForegroundObserverFactory observerFactory = new ForegroundObserverFactory(assetsFactory);
      this.identityProvider = observerFactory;
      this.loaderHolderProvider = new LoaderExecutorHolderFactory(loaderModule, observerFactory, this.rootComponent.core.backgroundExecutor);

      ResultBuilder loaderBuilder = MergedSetFactory.createSetBuilder(1, 1);
      loaderBuilder.collections.add(this.rootComponent.loaderHolderSet);
      loaderBuilder.values.add(this.loaderHolderProvider);
      MergedSetFactory loaderSet = loaderBuilder.build();
      this.loaderSetProvider = loaderSet;
      this.cacheProvider = DoubleCheck.provider(new ExecutorHolderDispatcherFactory(loaderSet));

      this.pageListenerHolderProvider = DoubleCheck.provider(new HeaderLifecycleListenerFactory(this.headerProvider, (Provider2) SharedInstanceHolder.instance, this.responseParserProvider));

      // (1, 0): the page set holds only this component's header-backed holder and takes no root
      // set.
      ResultBuilder pageBuilder = MergedSetFactory.createSetBuilder(1, 0);
      pageBuilder.values.add(this.pageListenerHolderProvider);
      MergedSetFactory pageSet = pageBuilder.build();
      this.pageListenerSetProvider = pageSet;
      this.pageProvider = DoubleCheck.provider(new LifecycleListener2DispatcherFactory(pageSet));

      this.interactionHolderProvider = DoubleCheck.provider(new HostInteractionListenerFactory(this.executorProvider, this.rootComponent.core.backgroundExecutor));
      this.interactionHolderProvider2 = new HandlerInteractionListenerFactory(this.clientProvider, (Provider2) SharedInstanceHolder.instance);

      ResultBuilder interactionBuilder = MergedSetFactory.createSetBuilder(2, 1);
      interactionBuilder.collections.add(this.rootComponent.interactionListenerSet);
      interactionBuilder.values.add(this.interactionHolderProvider);
      interactionBuilder.values.add(this.interactionHolderProvider2);
      MergedSetFactory interactionSet = interactionBuilder.build();
      this.interactionSetProvider = interactionSet;
      // This is the only set consumer here not wrapped in DoubleCheck.provider, and it goes only
      // into ListenerSet3Factory.
      this.interactionListenersProvider = new InteractionListenerSetFactory(interactionSet);

      this.adLifecycleHolderProvider = DoubleCheck.provider(new HeaderAdLifecycleListenerFactory(this.headerProvider, (Provider2) SharedInstanceHolder.instance, this.responseParserProvider));

      // Same single-value shape as the page set; the result is combined with
      // interactionListenersProvider in ListenerSet3Factory.
      ResultBuilder adLifecycleBuilder = MergedSetFactory.createSetBuilder(1, 0);
      adLifecycleBuilder.values.add(this.adLifecycleHolderProvider);
      MergedSetFactory adLifecycleSet = adLifecycleBuilder.build();
      this.adLifecycleSetProvider = adLifecycleSet;
      this.snapshotProvider = DoubleCheck.provider(new ListenerSet3Factory(this.interactionListenersProvider, adLifecycleSet, (Provider2) SharedInstanceHolder.instance));

      // nameProvider feeds AdSettings and, further down, the asset loader, remote adapter and
      // asset renderer factories.
      AdapterNameFactory nameFactory = new AdapterNameFactory(adapterConfig);
      this.nameProvider = nameFactory;
      AdSettingsFactory settingsFactory = new AdSettingsFactory(this.configProvider, nameFactory, this.rootComponent.trackingConfigProvider);
      this.settingsProvider = settingsFactory;
      // storageProvider draws on sessionCacheProvider and schedulerProvider, so the hook and app
      // event sets must already be built; AppServicesProvider receives it at the end.
      this.storageProvider = ResultListenerFactory.create(this.requestFactory, this.configProvider, this.sessionCacheProvider, this.schedulerProvider,
            this.rootComponent.adContextSettingsProvider, settingsFactory, this.executorProvider);

      this.loadHandlerProvider = new AdLoadHandlerFactory(loaderModule);
      this.loadCallbackProvider = new AdLoadCallbackFactory(loaderModule);
      AdLoadOptionsFactory optionsFactory = new AdLoadOptionsFactory(loaderModule);
      this.loadOptionsProvider = optionsFactory;
      // AdLoadParser combines the loader module's handler, callback and options with the event set
      // (connectionProvider) and the completable set (metadataProvider); AdLoadEvents then wraps
      // it.
      this.parserProvider = DoubleCheck.provider(new AdLoadParserFactory(this.loadHandlerProvider, this.loadCallbackProvider, optionsFactory, this.connectionProvider,
            this.metadataProvider, this.rootComponent.contextProvider, this.configProvider, this.rootComponent.core.hostMonitorProvider, this.rootComponent.appInfoProvider));
      this.loadEventsProvider = new AdLoadEventsFactory(loaderModule, this.parserProvider);
      this.experimentSettingsProvider = DoubleCheck.provider(new ExperimentSettingsFactory(this.configProvider));
      this.loadStrategyProvider = new LoadStrategyFactory(loaderModule);
      this.loadPolicyProvider = new LoadPolicyFactory(loaderModule);
      // SessionSource reads contextHolderProvider; the holder built on it is passed to both the
      // overlay controller and AppServicesProvider.
      SessionSourceFactory sessionSource = new SessionSourceFactory(this.contextHolderProvider);
      this.sessionSourceProvider = sessionSource;
      this.sessionHolderProvider = DoubleCheck.provider(new SessionHolderFactory(sessionSource));
      this.overlayControllerProvider = AdComponentFactory.create(this.rootComponent.overlaySettingsProvider, this.rootComponent.appInfoProvider, this.experimentSettingsProvider,
            this.contextHolderProvider, this.loadStrategyProvider, this.loadPolicyProvider, this.rootComponent.core.backgroundExecutor,
            (Provider2) SharedInstanceHolder.instance, this.sessionHolderProvider);

      // The delegate is created before its target exists, so the asset loader, remote adapter,
      // asset renderer, asset binder and media view holder factories can take it now. The
      // AppServicesProvider it later points to takes those same providers, which closes the cycle.
      DelegatingProvider<AdVideoController> listenerDelegate = new DelegatingProvider<>();
      this.adListenerProvider = listenerDelegate;
      this.assetLoaderProvider = DoubleCheck.provider(new AssetLoaderFactory(this.nameProvider, listenerDelegate, this.contextHolderProvider));
      this.remoteAdapterProvider = DoubleCheck.provider(new RemoteAdapterFactory(this.nameProvider, this.adListenerProvider, this.contextHolderProvider));
      this.assetRendererProvider = DoubleCheck.provider(new AssetRendererFactory(this.nameProvider, this.adListenerProvider, this.contextHolderProvider));
      this.assetBinderProvider = DoubleCheck.provider(new AssetBinderFactory(this.adListenerProvider, this.contextHolderProvider));
      this.mediaViewHolderProvider = DoubleCheck.provider(new MediaViewHolderFactory(this.rootComponent.applicationContextProvider, this.contextHolderProvider,
            this.overlayControllerProvider, this.adListenerProvider));
      // The local factory itself goes to AppServicesProvider, and it is also stored in
      // clickStatsProvider.
      AdCacheFactory3 clickStats = new AdCacheFactory3(viewModule, this.rootComponent.applicationContextProvider, this.rootComponent.appInfoProvider);
      this.clickStatsProvider = clickStats;

      // The listener provider is bound last because the providers above already depend on it.
      DelegatingProvider.setDelegate(this.adListenerProvider,
            DoubleCheck.provider(AppServicesProvider.create(this.storageProvider, this.rootComponent.core.backgroundExecutor, this.contextHolderProvider,
                  this.loadEventsProvider, this.overlayControllerProvider, this.experimentSettingsProvider, this.rootComponent.adServicesConfigProvider,
                  this.assetLoaderProvider, this.remoteAdapterProvider, this.assetRendererProvider, this.assetBinderProvider, this.mediaViewHolderProvider,
                  clickStats, this.rootComponent.core.eventLoggerProvider, this.rootComponent.core.hostMonitorProvider,
                  this.rootComponent.applicationContextProvider, this.sessionHolderProvider, this.resultTrackerProvider, this.rootComponent.core.adCacheProvider)));
   }

   /**
    * Returns the dispatcher over the merged lifecycle hooks, which are the root hook sets plus
    * eventSetProvider.
    */
   @Override
   public final LifecycleHookDispatcher getRequestParams() {
      return this.sessionCacheProvider.get();
   }

   /**
    * Builds a new AdController on each call from nine providers. The argument list is the same as
    * in getSession, so the two methods differ only in the type they create.
    */
   @Override
   public final AdController getController() {
      return new AdController(this.metadataProvider.get(), this.connectionProvider.get(), this.sessionFactoryProvider.get(), this.schedulerProvider.get(),
            this.rootComponent.controllerSettingsProvider.get(), this.streamProvider.get(), this.cacheProvider.get(), this.pageProvider.get(),
            this.snapshotProvider.get());
   }

   /**
    * The same Tracker provider that getController and getSession read.
    */
   @Override
   public final Tracker getListener() {
      return this.connectionProvider.get();
   }

   @Override
   public final AdSession getSession() {
      return new AdSession(this.metadataProvider.get(), this.connectionProvider.get(), this.sessionFactoryProvider.get(), this.schedulerProvider.get(),
            this.rootComponent.controllerSettingsProvider.get(), this.streamProvider.get(), this.cacheProvider.get(), this.pageProvider.get(),
            this.snapshotProvider.get());
   }

   /**
    * Reads through the delegating provider, which the constructor points at the
    * AppServicesProvider-built controller.
    */
   @Override
   public final AdVideoController createSource() {
      return this.adListenerProvider.get();
   }
}
