package garteto.ads;

public final class LifecycleStopNotifier extends RemoteCallback5 {
    public final StopListeners listeners;

    public LifecycleStopNotifier(ImportListeners eventDispatcher, Tracker executorProvider, SubscriberSet serializerProvider, ExecutorProvider3 debugConfig, ListenerSet3 remoteAdRequestHelperProvider, AnalyticsEventSet loadControlMediatorProvider, AdMetadata someProvider, LifecycleDispatcher context, ElseComponent messageDispatcher, StopListeners listeners) {
        super(eventDispatcher, executorProvider, serializerProvider, debugConfig, remoteAdRequestHelperProvider, loadControlMediatorProvider, someProvider, context, messageDispatcher, listeners);
        // Keeps its own reference to the listener set it also passes to the superclass, so onStop
        // can reach it.
        this.listeners = listeners;
    }

    @Override
    public final void onStop() {
        // Forwards onStop to every registered listener.
        this.listeners.notifyListeners(LifecycleListener2::onStop);
    }
}
