package garteto.ads;

import garteto.nativead2.Metric;

public final class ListenerProxy extends UnifiedNativeAdLoadedListenerStub {
    public final Metric.MetricListener listener;

    public ListenerProxy(Metric.MetricListener listener) {
        this.listener = listener;
    }

    @Override
    public final void dispatchEvent(UnifiedNativeAd nativeCustomTemplateAd) {
        // Each loaded ad is wrapped in a new NativeAdImpl before reaching the metric listener.
        this.listener.onMetric(new NativeAdImpl(nativeCustomTemplateAd));
    }

}
