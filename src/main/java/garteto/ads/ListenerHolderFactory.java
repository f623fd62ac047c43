package garteto.ads;

import garteto.util.Preconditions;

public final class ListenerHolderFactory implements Provider {

    public final Provider2<ListenerInstance> listenerProvider;

    public ListenerHolderFactory(EntryRegistry registry, Provider2<ListenerInstance> listenerProvider) {
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        // Each call wraps a fresh listener with AppDefaults.defaultExecutor in a new holder.
        ExecutorHolder<ListenerInstance> instance = new ExecutorHolder<>(listenerProvider.get(), AppDefaults.defaultExecutor);
        Preconditions.checkNotNull(instance);
        return instance;
    }
}
