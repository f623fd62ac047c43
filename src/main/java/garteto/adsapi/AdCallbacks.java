package garteto.adsapi;

import garteto.adinfo.LegacyError;

/**
 * Told when a full-screen ad is shown, fails to show or is dismissed; each method does nothing
 * unless overridden.
 */
public abstract class AdCallbacks {
    public void onAdShown() {
    }

    public void onAdFailedToShow(LegacyError error) {
    }

    public void onAdDismissed() {
    }
}
