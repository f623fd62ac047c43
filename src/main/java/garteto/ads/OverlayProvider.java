package garteto.ads;

import android.content.Context;
import android.view.ViewGroup;

public final class OverlayProvider implements ValueFactory {
    public final ValueProvider<ListenableExecutorService> adRequestProvider;
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<ServiceConfig2> settingsProvider;
    public final ValueProvider<ViewGroup> containerProvider;

    public OverlayProvider(
            ValueProvider<ListenableExecutorService> adRequestProvider,
            ValueProvider<Context> contextProvider,
            ValueProvider<ServiceConfig2> settingsProvider,
            ValueProvider<ViewGroup> containerProvider) {
        this.adRequestProvider = adRequestProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.containerProvider = containerProvider;
    }

    @Override
    public final Object get() {
        return new NativeAdViewProvider(
                adRequestProvider.get(),
                contextProvider.get(),
                settingsProvider.get(),
                containerProvider.get());
    }
}
