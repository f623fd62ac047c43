package garteto.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider2 implements ValueFactory {
    public final ValueProvider<Tracker> clockProvider;
    public final ValueProvider<AdConfig> configProvider;
    public final ValueProvider<ScheduledExecutorService> schedulerProvider;
    public final ValueProvider<Executor> executorProvider;

    public SchedulerProvider2(
            ValueProvider<Tracker> clockProvider,
            ValueProvider<AdConfig> configProvider,
            ValueProvider<ScheduledExecutorService> schedulerProvider,
            ValueProvider<Executor> executorProvider) {
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new Module(
                clockProvider.get(),
                configProvider.get(),
                schedulerProvider.get(),
                executorProvider.get());
    }
}
