/*
 * Remote callback subclass that keeps its own reference to the observer set it also passes to the
 * superclass, and answers a pause by notifying those observers of a stop.
 */
package garteto.ads;

public final class LifecycleStopNotifier extends RemoteCallback5 {
    public final ObserverSet listeners;

    public LifecycleStopNotifier(ImportListeners eventDispatcher, Tracker executorProvider, SubscriberSet serializerProvider, AppEventFlushEmitter debugConfig, AdEventDispatcher remoteAdRequestHelperProvider, AnalyticsEventSet loadControlMediatorProvider, StateEventSet someProvider, LifecycleDispatcher context, ElseComponent messageDispatcher, ObserverSet listeners) {
        super(eventDispatcher, executorProvider, serializerProvider, debugConfig, remoteAdRequestHelperProvider, loadControlMediatorProvider, someProvider, context, messageDispatcher, listeners);
        // The field holds the same ObserverSet handed to super, so onPause reaches the observers
        // the superclass was built with.
        this.listeners = listeners;
    }

    @Override
    public final void onPause() {
        // Forwards onStop to every registered listener, in place of the superclass onPause.
        this.listeners.notifyListeners(LifecycleListener2::onStop);
    }
}
