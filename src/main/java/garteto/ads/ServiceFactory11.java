package garteto.ads;

public final class ServiceFactory11 implements Provider {
    public final Provider2<AdSession> executorProvider;
    public final Provider2<ListenableTaskAdapter> serviceProvider;

    public ServiceFactory11(Provider2<ListenableTaskAdapter> provider, Provider2<AdSession> provider2) {
        this.serviceProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public final Object get() {
        return new SettingsMap(this.serviceProvider.get(), this.executorProvider.get());
    }
}
