package garteto.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import garteto.util.Preconditions;

/**
 * Emitter of one listener type: each listener is called on the executor it was registered with.
 */
public class ListenerRegistry<ListenerT> {
    public final Map<ListenerT, Executor> listeners = new HashMap<>();

    public ListenerRegistry(Set<ExecutorHolder<ListenerT>> set) {
        for (ExecutorHolder<ListenerT> holder : set) {
            listeners.put(holder.value, holder.executor);
        }
    }

    /** Registers one more listener, called on the given executor. */
    public final synchronized void addListener(ListenerT listener, Executor executor) {
        listeners.put(listener, executor);
    }

    /** Runs the action on each listener, on that listener's executor; a throwing listener is logged and skipped. */
    public final synchronized void notifyListeners(final ThrowingConsumer<ListenerT> action) {
        for (Map.Entry<ListenerT, Executor> entry : listeners.entrySet()) {
            final ListenerT listener = entry.getKey();
            entry.getValue().execute(() -> {
                try {
                    action.accept(listener);
                } catch (Throwable t) {
                    Preconditions.logError("Event emitter exception.", t);
                }
            });
        }
    }
}
