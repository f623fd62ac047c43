package garteto.ads;

import java.util.concurrent.Executor;
import garteto.util.Preconditions;

/**
 * Factory which wraps the provided {@link ForwardingListener2} into an {@link ExecutorHolder}
 * together with the provided {@link Executor}.
 */
public final class ExecutorBoundFactory implements Provider {

    public final Provider2<ForwardingListener2> dataProvider;
    public final Provider2<Executor> executorProvider;

    /**
     * The context is accepted but not stored.
     */
    public ExecutorBoundFactory(
            final ModuleContext context,
            final Provider2<ForwardingListener2> dataProvider,
            final Provider2<Executor> executorProvider) {
        this.dataProvider = dataProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Each get() builds a new holder and asks both providers again for a listener and an
        // executor.
        ExecutorHolder holder = new ExecutorHolder<>(dataProvider.get(), executorProvider.get());
        Preconditions.checkNotNull(holder);
        return holder;
    }
}
