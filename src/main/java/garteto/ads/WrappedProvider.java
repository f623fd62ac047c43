package garteto.ads;

public final class WrappedProvider implements ValueProvider {
    public final TypedProvider<ListenableExecutorService> aqProvider;

    public WrappedProvider(TypedProvider<ListenableExecutorService> aqProvider) {
        this.aqProvider = aqProvider;
    }

    @Override
    public final Object get() {
        ListenableExecutorService listenableExecutorService = this.aqProvider.get();
        // Builds a new AdSupplier on every call; only the executor may be shared.
        return new AdSupplier(listenableExecutorService);
    }
}
