/*
 * Methods exposed to a web page's JavaScript for banner events; WebView runs them on its own
 * background thread, so view changes are posted with runOnUiThread. A click opens the URL through
 * a browsable VIEW intent, a load attaches AdManager's bannerView, a failure hides the banner, and
 * a network reply starts an Admob load using the given unit id.
 */
package garteto.ads2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import java.io.PrintStream;

import garteto.audioload.BannerListenerImpl;
import garteto.state.AdStateHolder;

public class BannerAdBridge {
    @JavascriptInterface
    public void onBannerAdClicked(String str) {
        // The URL string is parsed as is and opened by whichever app handles browsable VIEW
        // intents, so the ad leaves the game's own web view.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityHolder.getInstance().activity.startActivity(intent);
    }

    @JavascriptInterface
    public void onBannerAdFailedToLoad(String str, int i) {
        ActivityHolder.log("Banner", "GameAdzone FailedToLoad");
        AdManager.getInstance().visible = false;
        AdManager.getInstance().adType = "No";
        AdCallback listener = AdStateHolder.bannerCallback;
        if (listener != null) {
            BannerListenerImpl checkedListener = (BannerListenerImpl) listener;
            PrintStream out = System.out;
        }
    }

    @JavascriptInterface
    public void onBannerAdLoaded() {
        ActivityHolder.log("Banner", "GameADzone Loaded");
        // The load counter is raised on the JavaScript thread, before the view work is queued.
        AdManager.getInstance().adLoadCount++;
        ActivityHolder.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().visible = true;
                AdManager manager = AdManager.getInstance();
                ActivityHolder.getInstance().activity.runOnUiThread(new AdsLayoutUpdater(manager));
                AdManager.getInstance().adType = "GameADzone";
                // AdManager's bannerView is attached here, while AdmobBannerLoader attaches its
                // own view when an Admob load succeeds.
                AdManager.getInstance().container.addView(AdManager.getInstance().bannerView);
                AdCallback listener = AdStateHolder.bannerCallback;
                if (listener != null) {
                    AdCallback checkedListener = (BannerListenerImpl) listener;
                    PrintStream out = System.out;
                }
            }
        });
    }

    @JavascriptInterface
    public void onBannerAdnetwork(String str, String str2, String str3) {
        ActivityHolder.log("Win-Banner", " " + str + " = " + str2);
        if (!str.matches("Admob")) {
            str.matches("Adx");
        }
        // Every network reply is loaded through AdMob
        AdmobBannerState state = AdmobBannerState.getInstance();
        ActivityHolder.log("Banner", "Admob Request");
        // str2 becomes the ad unit id of the new Admob view.
        ActivityHolder.getInstance().activity.runOnUiThread(new AdmobBannerLoader(state, str2));
    }

    @JavascriptInterface
    public void onBannerGameADzoneCPC(String str) {
        ActivityHolder.log("Banner", "Mediation " + str);
    }
}
