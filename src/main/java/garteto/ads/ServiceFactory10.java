package garteto.ads;

public final class ServiceFactory10 implements ValueFactory {
    public final ValueProvider<AdRequestPair> requestProvider;
    public final ValueProvider<AdConfig> paramsProvider;
    public final ValueProvider<LifecycleListeners> pageProvider;
    public final ValueProvider<ExecutorProvider3> clockProvider;
    public final ValueProvider<ThrowingHandler> storageProvider;
    public final ValueProvider<ConfigProvider> configProvider;
    public final ValueProvider<ComponentHost> logProvider;

    public ServiceFactory10(ValueProvider<AdRequestPair> requestProvider, ValueProvider<AdConfig> paramsProvider, ValueProvider<LifecycleListeners> pageProvider, ValueProvider<ExecutorProvider3> clockProvider, ValueProvider<ThrowingHandler> storageProvider, ValueProvider<ConfigProvider> configProvider, ValueProvider<ComponentHost> logProvider) {
        this.requestProvider = requestProvider;
        this.paramsProvider = paramsProvider;
        this.pageProvider = pageProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
        this.logProvider = logProvider;
    }

    public static ServiceFactory10 create(ValueProvider<AdRequestPair> requestProvider2, ValueProvider<AdConfig> paramsProvider2, ValueProvider<LifecycleListeners> pageProvider2, ValueProvider<ExecutorProvider3> clockProvider2, ValueProvider<ThrowingHandler> storageProvider2, ValueProvider<ConfigProvider> configProvider2, ValueProvider<ComponentHost> logProvider2) {
        return new ServiceFactory10(requestProvider2, paramsProvider2, pageProvider2, clockProvider2, storageProvider2, configProvider2, logProvider2);
    }

    @Override
    public final Object get() {
        AdRequestPair dynRequest = this.requestProvider.get();
        AdConfig dataStoreConfig = this.paramsProvider.get();
        LifecycleListeners dataStore = this.pageProvider.get();
        ExecutorProvider3 executorProvider3 = this.clockProvider.get();
        ThrowingHandler backgroundExecutor = this.storageProvider.get();
        ConfigProvider myBackgroundExecutor = this.configProvider.get();
        ComponentHost executorProvider = this.logProvider.get();
        return new AdContext(dynRequest, dataStoreConfig, dataStore, executorProvider3, backgroundExecutor, myBackgroundExecutor, executorProvider);
    }
}
