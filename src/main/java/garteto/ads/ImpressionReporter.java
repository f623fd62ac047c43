package garteto.ads;

import garteto.events.EventData;

public final class ImpressionReporter implements ImpressionCallback {
    public final NativeAdAssets adState;
    public final ImpressionConfig config;

    public ImpressionReporter(NativeAdAssets interstitialState, ImpressionConfig config) {
        this.adState = interstitialState;
        this.config = config;
    }

    @Override
    public final void onImpression() {
        if (this.adState.getMediaViewWrapper() != null) {
            Listener videoMediaView = this.adState.getVideoMediaView();
            Listener adView = this.adState.getAdView();
            if (videoMediaView == null && adView != null) {
                videoMediaView = adView;
            }
            if (this.config.isEnabled() && videoMediaView != null) {
                videoMediaView.dispatchEvent("onSdkImpression", new EventData<>());
            }
        }
    }
}
