package garteto.ads;

public final class ClosableResourceFactory implements Provider {

    public final InstanceProvider<AdConfig> adConfigProvider;

    public final InstanceProvider<Tracker> trackerProvider;

    public final InstanceProvider<EventListenerSet> listenerSetProvider;

    public ClosableResourceFactory(InstanceProvider<AdConfig> adConfigProvider,
                           InstanceProvider<Tracker> trackerProvider, InstanceProvider<EventListenerSet> listenerSetProvider) {
        this.adConfigProvider = adConfigProvider;
        this.trackerProvider = trackerProvider;
        this.listenerSetProvider = listenerSetProvider;
    }

    /**
     * Each get() builds a new ClosableResource; providers are queried in argument order: ad
     * config, tracker, then listener set.
     */
    @Override
    public final Object get() {
        return new ClosableResource(adConfigProvider.get(),
            trackerProvider.get(), listenerSetProvider.get());
    }

}
