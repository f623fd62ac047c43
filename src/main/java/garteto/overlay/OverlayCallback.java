/*
 * Listens for overlay state changes and refreshes the overlay's web view, when one is set, on each
 * change; the boolean value itself is not read.
 */
package garteto.overlay;

import garteto.ads.AdWebView;
import garteto.ads.StateListener2;

public final class OverlayCallback implements StateListener2 {
    public final OverlayBase overlay;

    public OverlayCallback(OverlayBase overlayBase) {
        this.overlay = overlayBase;
    }

    @Override
    public final void onStateChanged(boolean z) {
        AdWebView webView = this.overlay.webView;
        // The view is read at call time, so a webView assigned after construction is still
        // refreshed.
        if (webView != null) {
            webView.refresh();
        }
    }
}
