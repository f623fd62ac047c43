package garteto.ads;

import java.util.Set;

/**
 * Impression emitter: report() tells every listener of the set, each on its own executor.
 */
public final class Tracker extends ListenerRegistry<Callback> {
    public Tracker(Set<ExecutorHolder<Callback>> set) {
        super(set);
    }

    public final synchronized void report() {
        notifyListeners(Callback::onReady2);
    }
}
