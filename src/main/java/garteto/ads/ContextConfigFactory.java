package garteto.ads;

import android.content.Context;

public final class ContextConfigFactory implements Provider {
    public final InstanceProvider<Context> contextProvider;

    public final InstanceProvider<TaskProvider> configProvider;

    public ContextConfigFactory(InstanceProvider<Context> contextProvider, InstanceProvider<TaskProvider> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    /**
     * get() builds a new NativeAdLoader from the current context and TaskProvider on every call.
     */
    @Override
    public final Object get() {
        return new NativeAdLoader(contextProvider.get(), configProvider.get());
    }

}
