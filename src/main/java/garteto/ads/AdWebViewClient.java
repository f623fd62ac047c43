package garteto.ads;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebViewClient of an ad web view. It tells the load listener whether the page loaded and the
 * ready listener when it is ready.
 */
public class AdWebViewClient extends WebViewClient {
    public final AdWebView adWebView;
    public StateListener2 loadListener;
    public ReadyListener readyListener;
    public boolean loaded;
    public boolean failed;

    public AdWebViewClient(AdWebView adWebView) {
        this.adWebView = adWebView;
    }

    public boolean isAdLoaded() {
        return this.loaded;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.loaded = false;
        this.failed = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.loaded = !this.failed;
        if (this.loadListener != null) {
            this.loadListener.onStateChanged(this.loaded);
            this.loadListener = null;
        }
        if (this.loaded && this.readyListener != null) {
            this.readyListener.onReady();
            this.readyListener = null;
        }
    }

    // Only errors of the page itself count, not of its resources.
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.failed = true;
    }

    /**
     * Drops the listeners, so nothing is told after the web view is gone.
     */
    public void destroy() {
        this.loadListener = null;
        this.readyListener = null;
    }
}
