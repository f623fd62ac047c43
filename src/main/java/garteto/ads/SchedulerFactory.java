package garteto.ads;

import garteto.util.Preconditions;

import java.util.concurrent.Executor;

public final class SchedulerFactory implements Provider {
    public final Provider2<Executor> executorProvider;
    public final Provider2<AdEventListener2> taskRunnerProvider;

    public SchedulerFactory(Provider2<AdEventListener2> taskRunnerProvider2, Provider2<Executor> executorProvider2) {
        this.taskRunnerProvider = taskRunnerProvider2;
        this.executorProvider = executorProvider2;
    }

    @Override
    public final Object get() {
        AdEventListener2 listener = this.taskRunnerProvider.get();
        Executor executor = this.executorProvider.get();
        ExecutorHolder scheduler = new ExecutorHolder<>(listener, executor);
        Preconditions.checkNotNull(scheduler);
        return scheduler;
    }
}
