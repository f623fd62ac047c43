package garteto.ads;

import java.util.concurrent.Executor;

import garteto.util.AdUtils;

public final class ExecutorProvider4
    implements InstanceFactory
{

    public final InstanceProvider<Executor> executor;
    public final InstanceProvider<PendingActionsListener> threadPool;

    public ExecutorProvider4(InstanceProvider<PendingActionsListener> listenerProvider, InstanceProvider<Executor> executorProvider)
    {
        threadPool = listenerProvider;
        executor = executorProvider;
    }

    /**
     * Every call makes a new holder. The listener provider is asked before the executor provider.
     */
    @Override
    public final Object get()
    {
        PendingActionsListener listener = threadPool.get();
        Executor callbackExecutor = executor.get();
        ExecutorHolder holder = new ExecutorHolder<>(listener, callbackExecutor);
        AdUtils.checkNotNull(holder);
        return holder;
    }
}
