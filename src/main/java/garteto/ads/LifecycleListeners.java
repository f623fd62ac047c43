/*
 * Registry of lifecycle hooks whose create, start and stop methods each wrap the given Context in
 * a consumer object and pass it to notifyListeners.
 */
package garteto.ads;

import android.content.Context;

import java.util.Set;

public final class LifecycleListeners extends ListenerRegistry<LifecycleHook> {
    public LifecycleListeners(Set<ExecutorHolder<LifecycleHook>> listeners) {
        super(listeners);
    }

    /**
     * Each call builds a new consumer, so the Context is captured per notification rather than
     * stored in the registry.
     */
    public final void onCreateHandlers(Context context) {
        notifyListeners(new ContextConsumer(context));
    }

    public final void onStartHandlers(Context context) {
        notifyListeners(new ContextConsumer2(context));
    }

    public final void onStopHandlers(Context context) {
        notifyListeners(new ContextInitializer(context));
    }
}
