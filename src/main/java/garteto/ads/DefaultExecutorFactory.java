package garteto.ads;

import garteto.util.Preconditions;

public final class DefaultExecutorFactory implements Provider {
    // The one provider of the default executor that the graph's listener factories share.
    public static final DefaultExecutorFactory INSTANCE = new DefaultExecutorFactory();

    @Override
    public final Object get() {
        ListenableExecutorService executor = AppDefaults.executor;
        Preconditions.checkNotNull(executor);
        return executor;
    }
}
