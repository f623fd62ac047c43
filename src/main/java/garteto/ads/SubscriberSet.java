package garteto.ads;

import java.util.Set;

/**
 * Listener registry for LifecycleListener3. The set is handed straight to ListenerRegistry.
 */
public final class SubscriberSet extends ListenerRegistry<LifecycleListener3> {
    public SubscriberSet(Set<ExecutorHolder<LifecycleListener3>> set) {
        super(set);
    }
}
