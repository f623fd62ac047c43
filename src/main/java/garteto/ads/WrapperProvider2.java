package garteto.ads;

public final class WrapperProvider2 implements ValueFactory {
    public final ValueProvider<SubscriberSet> sourceProvider;

    public WrapperProvider2(ValueProvider<SubscriberSet> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        SubscriberSet subscribers = this.sourceProvider.get();
        return new ForegroundObserver(subscribers);
    }
}
