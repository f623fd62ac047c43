package garteto.ads;

import garteto.util.Preconditions;

public final class AdLoaderProvider3 implements Provider {
    public final Provider2<ScheduledTaskLoader> loadContextProvider;
    public final Provider2<ListenableExecutorService> executorProvider;
    public final Provider2<AdLoader2> nativeAdLoaderProvider;
    public final Provider2<AdapterSpecFactory> adapterSpecFactoryProvider;

    public AdLoaderProvider3(Provider2<ScheduledTaskLoader> loadContextProvider, Provider2<ListenableExecutorService> executorProvider, Provider2<AdLoader2> nativeAdLoaderProvider, Provider2<AdapterSpecFactory> adapterSpecFactoryProvider) {
        this.loadContextProvider = loadContextProvider;
        this.executorProvider = executorProvider;
        this.nativeAdLoaderProvider = nativeAdLoaderProvider;
        this.adapterSpecFactoryProvider = adapterSpecFactoryProvider;
    }

    /**
     * Builds a new loader on every get().
     */
    @Override
    public final Object get() {
        ScheduledTaskLoader loadContext = this.loadContextProvider.get();
        ListenableExecutorService executor = this.executorProvider.get();
        AdLoader2 nativeAdLoader = this.nativeAdLoaderProvider.get();
        AdapterSpecFactory adapterSpecFactory = this.adapterSpecFactoryProvider.get();
        // The factory is passed before the native loader, unlike the field order, to match the
        // SignalOwner constructor.
        SignalOwner adLoader = new SignalOwner(loadContext, executor, adapterSpecFactory, nativeAdLoader);
        Preconditions.checkNotNull(adLoader);
        // The cast fails at run time if SignalOwner is not an AdLoader4.
        return (AdLoader4) adLoader;
    }
}
