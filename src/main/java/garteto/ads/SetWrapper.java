package garteto.ads;

import java.util.Set;

/** Emitter of the request-cache session callbacks: each listener is called on its own executor. */
public final class SetWrapper extends ListenerRegistry<SessionCallbacks> {
    public SetWrapper(Set<ExecutorHolder<SessionCallbacks>> set) {
        super(set);
    }

    /** Tells each listener whether the cache-hit notification went through. */
    public final void onResult(boolean succeeded) {
        notifyListeners(new BooleanCallbackAction(succeeded));
    }
}
