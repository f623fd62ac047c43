/*
 * Provider that returns the registry's set of completable listener holders itself, not a copy,
 * failing on null through checkNotNull.
 */
package garteto.ads;

import garteto.util.Preconditions;

import java.util.Set;

public final class ListenerSetProvider implements Provider {
    public final CallbackRegistry registry;

    public ListenerSetProvider(CallbackRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final Object get() {
        Set<ExecutorHolder<Completable>> listeners = this.registry.completableListeners;
        Preconditions.checkNotNull(listeners);
        return listeners;
    }
}
