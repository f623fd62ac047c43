/*
 * Callback contract for overlay state changes and for results that carry a CustomTabsState.
 */
package garteto.overlay;

import garteto.ads.CustomTabsState;

public interface OverlayListener {
    void onStateChanged(boolean z);
    void onResult(CustomTabsState customTabsState);
}
