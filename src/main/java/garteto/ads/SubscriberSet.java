package garteto.ads;

import java.util.Set;

/**
 * Listener registry for Ad. The set is handed straight to ListenerRegistry.
 */
public final class SubscriberSet extends ListenerRegistry<Ad> {
    public SubscriberSet(Set<ExecutorHolder<Ad>> set) {
        super(set);
    }
}
