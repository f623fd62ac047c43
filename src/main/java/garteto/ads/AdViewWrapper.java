/*
 * Holds one ad view's host view, web view, callback, tracker, position and flags, plus a mutable
 * final state; only hasActiveAd has logic.
 */
package garteto.ads;

import android.view.View;

public final class AdViewWrapper extends AdPresenterBase {

    public AdViewState finalState;
    public final AdWebView adUnit;
    public final View view;
    public final int position;
    public final boolean trackClicks;
    public final boolean visibleOnly;
    public final AdTracker tracker;
    public final AdCallback listener;

    /**
     * True only when the web view and its client exist and that client, cast to AdWebViewClient,
     * reports the ad loaded.
     */
    public final boolean hasActiveAd() {
        return this.adUnit != null && this.adUnit.getWebViewClient() != null
                && ((AdWebViewClient) this.adUnit.getWebViewClient()).isAdLoaded();
    }

    public AdViewWrapper(AdContext adContext, View view, AdWebView adUnit, AdCallback listener, int position, boolean trackClicks, boolean visibleOnly, AdTracker tracker) {
        super(adContext);
        this.view = view;
        this.adUnit = adUnit;
        this.listener = listener;
        this.position = position;
        this.trackClicks = trackClicks;
        this.visibleOnly = visibleOnly;
        this.tracker = tracker;
    }
}
