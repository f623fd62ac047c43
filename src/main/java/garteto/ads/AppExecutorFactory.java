package garteto.ads;

import java.util.concurrent.Executor;

import garteto.util.Preconditions;

public final class AppExecutorFactory implements Provider {
    public final TypedProvider<VideoEndForwarder> taskProvider;
    public final TypedProvider<Executor> executorProvider;

    public AppExecutorFactory(AppExecutorModule module, TypedProvider<VideoEndForwarder> taskProvider, TypedProvider<Executor> executorProvider) {
        this.taskProvider = taskProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        VideoEndForwarder forwarder = this.taskProvider.get();
        Executor executor = this.executorProvider.get();
        ExecutorHolder holder = new ExecutorHolder<>(forwarder, executor);
        Preconditions.checkNotNull(holder);
        return holder;
    }
}
