/*
 * JavaScript callbacks for the icon ad page, exposed as "Icon". A load sets IconAdState's loaded
 * flag and raises its request id, a failure clears the flag, and a click opens the link
 * externally. A click also queues a reload of the icon page in the existing web view, sent without
 * the request id header.
 */
package garteto.ads2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

public class IconAdBridge {
    @JavascriptInterface
    public void onIconAdClicked(String str) {
        ActivityHolder.log("IconAds", "Icon AdClicked");
        ActivityHolder.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reuses the existing icon web view, so IconWebLoader must have created it first;
                // the interface is registered again before loadUrl.
                IconAdState.getInstance().webView.getSettings().setJavaScriptEnabled(true);
                HashMap hashMap = new HashMap();
                hashMap.put("Appunique-Key", DeviceInfo.uniqueKey);
                hashMap.put("Device-Id", DeviceInfo.deviceId);
                IconAdState.getInstance().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                IconAdState.getInstance().webView.addJavascriptInterface(new IconAdBridge(), "Icon");
                IconAdState.getInstance().webView.loadUrl(IconAdState.getInstance().url, hashMap);
                IconAdState.getInstance().webView.setScrollContainer(false);
                IconAdState.getInstance().webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                        super.onReceivedError(webView, webResourceRequest, webResourceError);
                    }
                });
            }
        });
        // The intent is started at once on the JavaScript thread while the reload above is only
        // queued, so the browser may open before the reload runs.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityHolder.getInstance().activity.startActivity(intent);
    }

    @JavascriptInterface
    public void onIconAdFailedToLoad(String str, int i) {
        ActivityHolder.log("IconAds", "Icon FailedToLoad");
        IconAdState.getInstance().loaded = false;
    }

    @JavascriptInterface
    public void onIconAdGameADzoneCPC(String str) {
        ActivityHolder.log("IconAds", "Mediation " + str);
    }

    @JavascriptInterface
    public void onIconAdLoaded() {
        // Example: the first load moves requestId from 1 to 2, so the next IconWebLoader request
        // sends "2".
        IconAdState.getInstance().requestId++;
        ActivityHolder.log("IconAds", "GameAdzone Icon Loaded");
        IconAdState.getInstance().loaded = true;
    }
}
