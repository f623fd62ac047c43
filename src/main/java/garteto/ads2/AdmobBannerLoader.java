/*
 * Builds a fresh Admob banner view, loads it with a default request and attaches a listener that
 * reports the outcome to the shared banner state and to AdManager. The view and its measured sizes
 * live in the AdmobBannerState singleton; the state captured in the constructor is read only on
 * the failure path. On success the sizes are stored and the view is added to AdManager's
 * container. On failure the ad unit id is recorded under a numbered key and AdManager is asked to
 * refresh.
 */
package garteto.ads2;

import java.io.PrintStream;

import garteto.ads.AdRequestParams2;
import garteto.ads.AdRequestState;
import garteto.audioload.BannerListenerImpl;
import garteto.mobileads.AdView;
import garteto.mobileads.ConfigCallback;
import garteto.adinfo.Event;
import garteto.adevents.ListenerBase;
import garteto.state.AdStateHolder;
import garteto.util.StringUtils;

public class AdmobBannerLoader implements Runnable {
    public final AdmobBannerState state;
    public final String adUnitId;

    public AdmobBannerLoader(AdmobBannerState state, String str) {
        this.state = state;
        this.adUnitId = str;
    }

    @Override
    public void run() {
        // A new view is made on every run and replaces any earlier one in the singleton;
        // BannerAdBridge posts this runnable with runOnUiThread because a view must be created on
        // the UI thread.
        AdmobBannerState.getInstance().adView = new AdView(ActivityHolder.getInstance().activity);
        AdmobBannerState.getInstance().adView.setAdUnitId(this.adUnitId);
        AdmobBannerState.getInstance().adView.setAdSize(ConfigCallback.bannerSize);
        AdRequestState builder = new AdRequestState();
        AdRequestParams2 request = new AdRequestParams2(builder);
        AdmobBannerState.getInstance().adView.loadAd(request);
        AdmobBannerState.getInstance().adView.setAdListener(new ListenerBase() {
            @Override
            public void onAdLoaded() {
                // Width and height are copied as the ad size reports them, and the pixel values
                // are computed against the current activity's display.
                AdmobBannerState.getInstance().adWidth = AdmobBannerState.getInstance().adView.getAdSize().width;
                AdmobBannerState.getInstance().adHeight = AdmobBannerState.getInstance().adView.getAdSize().height;
                AdmobBannerState.getInstance().adWidthPixels = AdmobBannerState.getInstance().adView.getAdSize().getWidthInPixels(ActivityHolder.getInstance().activity);
                AdmobBannerState.getInstance().adHeightPixels = AdmobBannerState.getInstance().adView.getAdSize().getHeightInPixels(ActivityHolder.getInstance().activity);
                // The banner is marked visible and a layout update is posted before the view is
                // attached to the container.
                AdManager.getInstance().visible = true;
                AdManager manager = AdManager.getInstance();
                ActivityHolder.getInstance().activity.runOnUiThread(new AdsLayoutUpdater(manager));
                AdManager.getInstance().adType = "Admob";
                AdManager.getInstance().container.addView(AdmobBannerState.getInstance().adView);
                AdCallback listener = AdStateHolder.bannerCallback;
                if (listener != null) {
                    AdCallback checkedListener = (BannerListenerImpl) listener;
                    PrintStream out = System.out;
                }
            }

            @Override
            public void onAdFailedToLoad(Event event) {
                // Failures are acted on only while ActivityHolder has ads enabled; otherwise this
                // callback leaves every field as it was.
                if (ActivityHolder.getInstance().adsEnabled) {
                    // The counter is raised before the key is built, so the first failure stores
                    // the unit id under "Admob-1", the second under "Admob-2", and earlier entries
                    // stay in the map.
                    AdmobBannerState.getInstance().failureCount++;
                    AdmobBannerLoader.this.state.pendingUrls.put(StringUtils.newBuilder("Admob-")
                            .append(AdmobBannerState.getInstance().failureCount).toString(), AdmobBannerLoader.this.adUnitId);
                    // Hides the banner and resets the type to "No" before asking AdManager to
                    // refresh.
                    AdManager.getInstance().visible = false;
                    AdManager.getInstance().adType = "No";
                    ActivityHolder.log("Banner", "Admob FailedToLoad");
                    AdManager.getInstance().refresh();
                }
            }
        });
    }
}
