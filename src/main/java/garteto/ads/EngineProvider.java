package garteto.ads;

import java.util.concurrent.Executor;
import garteto.util.Clock;

public final class EngineProvider implements InstanceFactory {

    public final InstanceProvider<LazyResultHolder> config;

    public final InstanceProvider<Cache> cache;

    public final InstanceProvider<Executor> executor;

    public final InstanceProvider<ActiveViewTracker> throttle;

    public final InstanceProvider<Clock> notifier;

    public EngineProvider(InstanceProvider<LazyResultHolder> aDLoader, InstanceProvider<Cache> adCache, InstanceProvider<Executor> executor,
                           InstanceProvider<ActiveViewTracker> activeViewListener, InstanceProvider<Clock> adListener) {
        this.config = aDLoader;

        this.cache = adCache;

        this.executor = executor;

        this.throttle = activeViewListener;

        this.notifier = adListener;
    }

    public static EngineProvider create(InstanceProvider<LazyResultHolder> aDLoader, InstanceProvider<Cache> adCache, InstanceProvider<Executor> executor, InstanceProvider<ActiveViewTracker> activeViewListener, InstanceProvider<Clock> adListener) {
        return new EngineProvider(aDLoader, adCache, executor, activeViewListener, adListener);
    }

    @Override
    public final Object get() {
        return new Orchestrator(this.config.get(),
                this.cache.get(),
                this.executor.get(),
                this.throttle.get(),
                this.notifier.get());
    }
}
