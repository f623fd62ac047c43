package garteto.ads;

import garteto.util.Preconditions;

public final class DefaultExecutorFactory implements Provider {
    @Override
    public final Object get() {
        ListenableExecutorService executor = AppDefaults.executor;
        Preconditions.checkNotNull(executor);
        return executor;
    }
}
