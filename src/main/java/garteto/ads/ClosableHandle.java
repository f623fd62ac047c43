package garteto.ads;

public final class ClosableHandle implements Disposable {
    public final AdWebView webView;

    public ClosableHandle(AdWebView adWebView) {
        this.webView = adWebView;
    }

    @Override
    public final void dispose() {
        AdWebView webView = this.webView;
        // Does nothing when no web view is attached; the attached view must be a
        // WebViewController.
        if (webView.getWebView() != null) {
            ((AdWebViewCore)webView.getWebView()).destroy();
        }
    }
}
