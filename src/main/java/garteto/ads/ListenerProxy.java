package garteto.ads;

import garteto.nativead.AdCallbacks;

public final class ListenerProxy extends UnifiedNativeAdLoadedListenerStub {
    public final AdCallbacks.MetricListener listener;

    public ListenerProxy(AdCallbacks.MetricListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(NativeAdHandle nativeCustomTemplateAd) {
        // Each loaded ad is wrapped in a new NativeAdWrapper before reaching the metric listener.
        this.listener.onMetric(new NativeAdWrapper(nativeCustomTemplateAd));
    }

}
