package garteto.ads;

import android.content.Context;

/**
 * Builds a new RewardedAdManager on every get(); nothing is cached.
 */
public final class ProviderFactory implements InstanceFactory {
    public final InstanceProvider<AdConfigHolder> configProvider;
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<String> nameProvider;
    public final InstanceProvider<RewardedAdLoader2> settingsProvider;
    public final InstanceProvider<TrackingInfo> storageProvider;

    /**
     * The constructor order differs from the field order; callers must pass providers in this
     * order.
     */
    public ProviderFactory(InstanceProvider<String> nameProvider, InstanceProvider<RewardedAdLoader2> settingsProvider,
            InstanceProvider<Context> contextProvider, InstanceProvider<AdConfigHolder> configProvider,
            InstanceProvider<TrackingInfo> storageProvider) {
        this.nameProvider = nameProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in this order, which is also the RewardedAdManager argument order.
        String name = this.nameProvider.get();
        RewardedAdLoader2 loader = this.settingsProvider.get();
        Context context = this.contextProvider.get();
        AdConfigHolder config = this.configProvider.get();
        TrackingInfo tracking = this.storageProvider.get();
        return new RewardedAdManager(name, loader, context, config, tracking);
    }
}
