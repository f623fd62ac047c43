/*
 * Builds a new icon ad web view, stores it in IconAdState and loads the state's URL with device
 * headers plus the current request id. The page gets IconAdBridge as "Icon", whose load callback
 * raises the id for the following request, so each load sends a higher number.
 */
package garteto.ads2;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

public class IconWebLoader implements Runnable {
    public IconWebLoader(IconAdState iconAdState) {
    }

    @Override
    public void run() {
        IconAdState.getInstance().webView = new WebView(ActivityHolder.getInstance().activity);
        IconAdState.getInstance().webView.getSettings().setJavaScriptEnabled(true);
        HashMap hashMap = new HashMap();
        hashMap.put("Appunique-Key", DeviceInfo.uniqueKey);
        hashMap.put("Device-Id", DeviceInfo.deviceId);
        // The id travels as a decimal string header, e.g. 1 becomes "1" on the first request.
        hashMap.put("GameADzoneadRequest", Integer.toString(IconAdState.getInstance().requestId));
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
}
