package garteto.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

import garteto.adevents.ListenerBase;
import garteto.ads.AdRequestParams2;
import garteto.ads.AdViewController;

/**
 * The banner view: its ad unit, size and listener are kept by the SDK's AdViewController, which
 * loads the banner into this view.
 */
public class AdView extends FrameLayout {
    public final AdViewController controller;

    public AdView(Context context) {
        super(context);
        this.controller = new AdViewController(this, 0);
    }

    public void setAdUnitId(String adUnitId) {
        controller.setAdUnitId(adUnitId);
    }

    public void setAdSize(ConfigCallback adSize) {
        controller.setAdSizes(adSize);
    }

    public ConfigCallback getAdSize() {
        return controller.getAdSize();
    }

    public void setAdListener(ListenerBase listener) {
        controller.setAdListener(listener);
    }

    public void loadAd(AdRequestParams2 request) {
        controller.loadAd(request);
    }
}
