package garteto.ads;

import garteto.util.Preconditions;

public final class SessionTrackerHolderFactory implements Provider {
    public final Provider2<OmidSessionTracker> sessionTrackerProvider;

    public SessionTrackerHolderFactory(ModuleContext ctx, Provider2<OmidSessionTracker> sessionTrackerProvider) {
        this.sessionTrackerProvider = sessionTrackerProvider;
    }

    @Override
    public final Object get() {
        OmidSessionTracker sessionTracker = sessionTrackerProvider.get();
        // Pairs the tracker with AppDefaults.executor, so every holder from this factory
        // uses that same instance.
        ExecutorHolder holder = new ExecutorHolder<>(sessionTracker, AppDefaults.executor);
        Preconditions.checkNotNull(holder);
        return holder;
    }

}
