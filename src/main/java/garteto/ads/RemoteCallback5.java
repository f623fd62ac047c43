/*
 * Turns each playback event into a notification on the shared elseComponent, which fans it out to
 * its listeners. onReady and onDataReceived both dispatch an AddListenerAction carrying a
 * ParcelPayload. onPlaying and onResume dispatch Lifecycle method references, onShow and
 * onDismiss. onOpened is the one event that calls notifyOpened directly instead of passing an
 * action.
 */
package garteto.ads;

import android.os.RemoteException;

/**
 * Remote callback which forwards the received events to {@link #elseComponent}.
 */
public class RemoteCallback5 extends PlaybackListener {

    public ElseComponent elseComponent;

    public RemoteCallback5(ImportListeners importListeners,
                    Tracker analytics,
                    SubscriberSet subscriberSet,
                    AppEventFlushEmitter executorProvider,
                    AdEventDispatcher listenerSet3,
                    AnalyticsEventSet analyticsEventSet,
                    StateEventSet adData,
                    LifecycleDispatcher lifecycleDispatcher,
                    ElseComponent elseComponent,
                    ObserverSet appState) {
        // The superclass receives these collaborators in its own order, which differs from this
        // constructor's parameter order, so match by name when editing.
        super(importListeners,
                analytics,
                subscriberSet,
                executorProvider,
                analyticsEventSet,
                lifecycleDispatcher,
                adData,
                appState,
                listenerSet3);
        this.elseComponent = elseComponent;
    }

    @Override
    public final void onReady(final ParcelPayload parcelPayload) {
        elseComponent.notifyListeners(new AddListenerAction(parcelPayload));
    }

    @Override
    public final void onOpened() {
        elseComponent.notifyOpened();
    }

    @Override
    public final void onPlaying() throws RemoteException {
        elseComponent.notifyListeners(Lifecycle::onShow);
    }

    @Override
    public final void onDataReceived(final AdServiceInterface event) throws RemoteException {
        // Rebuilds the remote event's type and amount into the same payload shape onReady
        // receives, so listeners handle one action type.
        final AddListenerAction listenerAction = new AddListenerAction(new ParcelPayload(event.getType(), event.getAmount()));
        elseComponent.notifyListeners(listenerAction);
    }

    @Override
    public final void onResume() {
        elseComponent.notifyListeners(Lifecycle::onDismiss);
    }
}
