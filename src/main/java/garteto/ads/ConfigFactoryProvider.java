package garteto.ads;

public final class ConfigFactoryProvider implements InstanceFactory
{
    public final InstanceProvider<ListenableExecutorService> executorServiceProvider;
    
    public ConfigFactoryProvider(final InstanceProvider<ListenableExecutorService> executorServiceProvider) {
        this.executorServiceProvider = executorServiceProvider;
    }
    
    /**
     * Each call asks the provider for an executor service and builds a new ConfigProviderFactory.
     */
    @Override
    public final Object get() {
        return new ConfigProviderFactory(this.executorServiceProvider.get());
    }
}
