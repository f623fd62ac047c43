/*
 * Builds the overlay ad web view, stores it in OverlayAdState and loads the constructor's URL with
 * device headers and the state's request id. The page is transparent and gets OverlayAdBridge as
 * "Alert", whose load callback raises the id for the next request.
 */
package garteto.ads2;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

public class OverlayWebLoader implements Runnable {
    public final String url;

    /**
     * The URL is fixed when this runnable is built, and the view always goes into
     * OverlayAdState.getInstance().
     */
    public OverlayWebLoader(OverlayAdState state, String str) {
        this.url = str;
    }

    @Override
    public void run() {
        OverlayAdState.getInstance().webView = new WebView(ActivityHolder.getInstance().activity);
        OverlayAdState.getInstance().webView.getSettings().setJavaScriptEnabled(true);
        HashMap hashMap = new HashMap();
        hashMap.put("Appunique-Key", DeviceInfo.uniqueKey);
        hashMap.put("Device-Id", DeviceInfo.deviceId);
        hashMap.put("GameADzoneadRequest", Integer.toString(OverlayAdState.getInstance().requestId));
        OverlayAdState.getInstance().webView.setBackgroundColor(0);
        OverlayAdState.getInstance().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        OverlayAdState.getInstance().webView.loadUrl(this.url, hashMap);
        OverlayAdState.getInstance().webView.setScrollContainer(false);
        OverlayAdState.getInstance().webView.addJavascriptInterface(new OverlayAdBridge(), "Alert");
        OverlayAdState.getInstance().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
    }
}
