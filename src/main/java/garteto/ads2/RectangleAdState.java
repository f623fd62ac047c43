/*
 * Singleton for the 300x250 rectangle ad. loadRectangle posts a UI task that builds a new web view
 * and loads the state's URL with device headers, the request id and every entry of
 * RectangleAdHolder's failedUrls as headers. It exposes RectangleAdCallbacks as "RectangleBanner"
 * and sizes the view in pixels from the display density. The view is not added to any layout here,
 * and container, loaded and the pixel size fields are not set by this class.
 */
package garteto.ads2;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class RectangleAdState {
    public static RectangleAdState instance;
    public int adHeightPixels;
    public int adWidthPixels;
    public RelativeLayout container;
    /**
     * Boxed Boolean, so it is null rather than false until assigned.
     */
    public Boolean loaded;
    public int requestId;
    public String status;
    public String url;
    public WebView webView;

    public RectangleAdState() {
        this.url = "NoUrl";
        this.status = "No";
        this.requestId = 1;
    }

    public static RectangleAdState getInstance() {
        if (instance == null) {
            instance = new RectangleAdState();
        }
        return instance;
    }

    public void loadRectangle() {
        ActivityHolder.log("Rectangle", "RectangleAd Request");
        // The whole build runs on the UI thread because a WebView must be created and used there.
        ActivityHolder.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RectangleAdState.getInstance().webView = new WebView(ActivityHolder.getInstance().activity);
                RectangleAdState.getInstance().webView.getSettings().setJavaScriptEnabled(true);
                HashMap hashMap = new HashMap();
                hashMap.put("Appunique-Key", DeviceInfo.uniqueKey);
                hashMap.put("Device-Id", DeviceInfo.deviceId);
                hashMap.put("GameADzoneadRequest", Integer.toString(RectangleAdState.getInstance().requestId));
                // Entries are added after the fixed headers, so a matching key replaces a fixed
                // header value.
                if (RectangleAdHolder.getInstance().failedUrls.size() > 0) {
                    for (Map.Entry entry : RectangleAdHolder.getInstance().failedUrls.entrySet()) {
                        hashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                RectangleAdState.getInstance().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                // The URL is read from this instance when the task runs, not when loadRectangle is
                // called.
                RectangleAdState.getInstance().webView.loadUrl(RectangleAdState.this.url, hashMap);
                RectangleAdState.getInstance().webView.setScrollContainer(false);
                RectangleAdState.getInstance().webView.addJavascriptInterface(new RectangleAdCallbacks(), "RectangleBanner");
                RectangleAdState.getInstance().webView.setBackgroundColor(0);
                // -1 is MATCH_PARENT for both sides, but width and height are overwritten just
                // below.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                float f = ActivityHolder.getInstance().activity.getResources().getDisplayMetrics().density;
                // 300x250 dp rectangle converted to pixels
                layoutParams.width = (int) ((f * 300.0f) + 0.5f);
                // At density 1.75 the width is 525 and the height 437.5 + 0.5 = 438 pixels; adding
                // 0.5 makes the truncating cast round to nearest.
                layoutParams.height = (int) ((f * 250.0f) + 0.5f);
                RectangleAdState.getInstance().webView.setLayoutParams(layoutParams);
                RectangleAdState.getInstance().webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                        super.onReceivedError(webView, webResourceRequest, webResourceError);
                    }
                });
            }
        });
    }
}
