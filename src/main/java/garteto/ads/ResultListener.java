package garteto.ads;

/** Told when the ad is clicked (AppEventDispatcher, ComponentHost; notified by AdsStateController). */
public interface ResultListener {
    void onAdClicked();
}
