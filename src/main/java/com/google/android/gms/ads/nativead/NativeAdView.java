/*
 * Holds references to the views an app registers for each native ad asset, plus the ad object.
 * Each setter only stores its argument in a public field, and each getter returns it. The views
 * are not added to the layout, and no listeners are attached in the code here.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import garteto.ads.ClickSignalService;
import garteto.nativead2.Metric;

/**
 * Root view of a native ad layout: holds the views registered for each asset and the ad shown.
 */
public class NativeAdView extends FrameLayout {
    /**
     * Typed as MediaView, unlike the other asset slots, which take any View.
     */
    public MediaView mediaView;
    public View headlineView;
    public View bodyView;
    public View callToActionView;
    public View iconView;
    public View starRatingView;
    /**
     * priceView and storeView have setters but no getters here, so other code reads them through
     * the public fields.
     */
    public View priceView;
    public View storeView;
    public View advertiserView;
    /**
     * Set only through setNativeAd, with no getter; a null argument clears it.
     */
    public Metric nativeAd;
    // The ads service's delegate for this view (INativeAdViewDelegate); no service runs here, so none is set.
    public ClickSignalService delegate;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the stored reference; the previous view is neither detached nor touched.
     */
    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setStarRatingView(View view) {
        this.starRatingView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setPriceView(View view) {
        this.priceView = view;
    }

    public void setStoreView(View view) {
        this.storeView = view;
    }

    public void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setNativeAd(Metric nativeAd) {
        this.nativeAd = nativeAd;
    }
}
