package garteto.ads;

public final class AdTaskRunnerFactory implements Provider
{
    public final InstanceProvider<ListenableExecutorService> appProvider;
    public final InstanceProvider<ClockSource> configProvider;
    public final InstanceProvider<AdTaskConfig> contextProvider;
    public final InstanceProvider<MobileAdsInitializer> eventProvider;
    
    public AdTaskRunnerFactory(final InstanceProvider<ListenableExecutorService> appProvider, final InstanceProvider<ClockSource> configProvider, final InstanceProvider<MobileAdsInitializer> eventProvider, final InstanceProvider<AdTaskConfig> contextProvider) {
        this.appProvider = appProvider;
        this.configProvider = configProvider;
        this.eventProvider = eventProvider;
        this.contextProvider = contextProvider;
    }
    
    @Override
    public final Object get() {
        return new AdTaskRunner(this.appProvider.get(), this.configProvider.get(), this.eventProvider.get(), this.contextProvider.get());
    }
}
