package garteto.adevents;

import garteto.adinfo.Event;

/**
 * Listener for ad lifecycle events; every method does nothing unless overridden.
 */
public abstract class ListenerBase {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(Event error) {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
