package garteto.ads;

import garteto.listener.Event;
import garteto.listener.ListenerBase;

/**
 * Forwards ad events to a delegate that can be replaced, reading it under the lock each time; with
 * no delegate set, events are dropped.
 */
public final class DelegatingCallback extends ListenerBase
{
    public final Object lock;
    public ListenerBase delegate;
    public final AdViewController source;
    
    public DelegatingCallback(final AdViewController source) {
        this.lock = new Object();
        this.source = source;
    }
    
    @Override
    public void onClicked() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onClicked();
            }
        }
    }
    
    @Override
    public final void onLoaded() {
        // The video controller goes to the sink before any delegate hears of the load, and even
        // when no delegate is set.
        this.source.sink.accept(this.source.getVideoController());
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onLoaded();
            }
        }
    }
    
    @Override
    public void onClosed() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onClosed();
            }
        }
    }
    
    @Override
    public final void onFailedToLoad(final Event event) {
        // Failed loads also publish the controller, the same as a successful load.
        this.source.sink.accept(this.source.getVideoController());
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onFailedToLoad(event);
            }
        }
    }
    
    @Override
    public void onImpression() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onImpression();
            }
        }
    }
    
    @Override
    public void onOpened() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onOpened();
            }
        }
    }
    
    @Override
    public final void onFailedToLoad(final int n) {
        // Same as the Event overload, for failures that carry only a numeric code.
        this.source.sink.accept(this.source.getVideoController());
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onFailedToLoad(n);
            }
        }
    }
}
