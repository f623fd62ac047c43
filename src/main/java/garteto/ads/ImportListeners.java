/*
 * Listener registry that is itself a Completable: completing it passes Completable::complete to
 * the inherited notifyListeners over the holders given at construction.
 */
package garteto.ads;

import java.util.Set;

public final class ImportListeners extends ListenerRegistry<Completable> implements Completable {
    public ImportListeners(Set<ExecutorHolder<Completable>> listeners) {
        super(listeners);
    }

    @Override
    public final void complete() {
        notifyListeners(Completable::complete);
    }
}
