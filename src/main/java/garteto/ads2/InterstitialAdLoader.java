/*
 * Singleton that loads the interstitial ad page into a fresh web view. loadInterstitial drops the
 * old view reference, then posts a UI task that builds the new view, sends device headers, the
 * request id and every AdExtraParams pair as HTTP headers, and exposes InterstitialAdBridge as
 * "Interstitial". The loaded flag, network name and fallback URL are not changed by this class.
 */
package garteto.ads2;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdLoader {
    public static InterstitialAdLoader instance;
    public String fallbackUrl = "NoUrl";
    public boolean loaded = false;
    public int requestId = 1;
    public String requestUrl = "NoUrl";
    public String adNetwork = "No";
    public WebView webView;

    public InterstitialAdLoader() {
    }

    public static InterstitialAdLoader getInstance() {
        if (instance == null) {
            instance = new InterstitialAdLoader();
        }
        return instance;
    }

    public void loadInterstitial() {
        ActivityHolder.log("Interstitial", "InterstitialAd Request");
        // The reference is cleared on the calling thread before the replacement is posted, so
        // webView reads as null until the UI task runs.
        if (getInstance().webView != null) {
            getInstance().webView = null;
        }
        // The try covers only posting the task; exceptions thrown later inside run are not caught
        // here.
        try {
            ActivityHolder.getInstance().activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InterstitialAdLoader.getInstance().webView = new WebView(ActivityHolder.getInstance().activity);
                    InterstitialAdLoader.getInstance().webView.getSettings().setJavaScriptEnabled(true);
                    HashMap hashMap = new HashMap();
                    hashMap.put("Appunique-Key", DeviceInfo.uniqueKey);
                    hashMap.put("Device-Id", DeviceInfo.deviceId);
                    hashMap.put("GameADzoneadRequest", Integer.toString(InterstitialAdLoader.getInstance().requestId));
                    // Extra pairs are copied after the fixed headers, so an extra key equal to
                    // "Device-Id" or another fixed name replaces that value.
                    if (AdExtraParams.getInstance().extraParams.size() > 0) {
                        for (Map.Entry entry : AdExtraParams.getInstance().extraParams.entrySet()) {
                            hashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Transparent background, so the page shows over the content behind it.
                    InterstitialAdLoader.getInstance().webView.setBackgroundColor(0);
                    InterstitialAdLoader.getInstance().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    InterstitialAdLoader.getInstance().webView.loadUrl(InterstitialAdLoader.getInstance().requestUrl, hashMap);
                    InterstitialAdLoader.getInstance().webView.setScrollContainer(false);
                    InterstitialAdLoader.getInstance().webView.addJavascriptInterface(new InterstitialAdBridge(), "Interstitial");
                    InterstitialAdLoader.getInstance().webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                            super.onReceivedError(webView, webResourceRequest, webResourceError);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
