/*
 * Keeps an AdView, two width and height pairs, a failure count and a string map in one shared
 * instance created on first request.
 */
package garteto.ads2;

import java.util.HashMap;

import garteto.mobileads.AdView;

public class AdmobBannerState {
    public static AdmobBannerState instance;
    public AdView adView;
    public int adHeight = 0;
    public int adHeightPixels = 0;
    public int adWidth = 0;
    public int adWidthPixels = 0;
    public int failureCount = 0;
    public HashMap<String, String> pendingUrls = new HashMap<>();

    public AdmobBannerState() {
    }

    public static AdmobBannerState getInstance() {
        // Later calls reuse this object unless the public instance field is reassigned.
        if (instance == null) {
            instance = new AdmobBannerState();
        }
        return instance;
    }
}
