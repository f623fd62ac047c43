package garteto.ads;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.Map;

/**
 * The AdWebViewClient whose request interception the per-API clients share
 * (InterceptingWebViewClient hands in the URL and request headers).
 */
public abstract class WebViewInterceptor extends AdWebViewClient {
    public WebViewInterceptor(AdWebView adWebView, ClockSource clockSource, boolean mediationLoading) {
        super(adWebView);
    }

    /**
     * Nothing is served from here: null lets the WebView load the resource itself.
     */
    public final WebResourceResponse interceptRequest(WebView webView, String url, Map<String, String> headers) {
        return null;
    }
}
