/*
 * Creates the fullscreen ad web view, loads the state's URL with device headers and exposes
 * MoreAppJsBridge to the page as "MoreApp". The view is stored in the FullscreenAdState singleton,
 * while the URL and dismissed flag come from the state passed in. A chrome client mirrors load
 * progress into GameADzoneActivity's loading dialog and dismisses that dialog a single time.
 */
package garteto.ads2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sdk.gameadzone.GameADzoneActivity;

import java.util.HashMap;

public class FullscreenWebViewLoader implements Runnable {
    public final FullscreenAdState state;

    public FullscreenWebViewLoader(FullscreenAdState state) {
        this.state = state;
    }

    @Override
    public void run() {
        FullscreenAdState.getInstance().webView = new WebView(ActivityHolder.getInstance().activity);
        FullscreenAdState.getInstance().webView.getSettings().setJavaScriptEnabled(true);
        // Color 0 is fully transparent, so the page draws over whatever lies behind the view.
        FullscreenAdState.getInstance().webView.setBackgroundColor(0);
        HashMap hashMap = new HashMap();
        hashMap.put("Appunique-Key", DeviceInfo.uniqueKey);
        hashMap.put("Device-Id", DeviceInfo.deviceId);
        FullscreenAdState.getInstance().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        FullscreenAdState.getInstance().webView.loadUrl(this.state.url, hashMap);
        FullscreenAdState.getInstance().webView.setScrollContainer(false);
        FullscreenAdState.getInstance().webView.addJavascriptInterface(new MoreAppJsBridge(), "MoreApp");
        FullscreenAdState.getInstance().webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (GameADzoneActivity.loadingDialog != null) GameADzoneActivity.loadingDialog.setProgress(i);
                // Progress of 99 or more counts as loaded; the flag is set before dismissing, so
                // progress 99 then 100 dismisses only once, and an exception from dismiss is
                // printed and swallowed.
                if (i >= 99 && !FullscreenWebViewLoader.this.state.dismissed) {
                    try {
                        FullscreenWebViewLoader.this.state.dismissed = true;
                        GameADzoneActivity.loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
