/*
 * Lazily created singleton for the fullscreen ad: its page URL, web view, request id, a close,
 * show and more-apps listener, and a flag FullscreenWebViewLoader sets once its loading dialog is
 * dismissed.
 */
package garteto.ads2;

import android.webkit.WebView;

public class FullscreenAdState {
    public static FullscreenAdState instance;
    public boolean dismissed = false;
    public FullscreenAdListener listener;
    public int adRequestId = 1;
    public String url = "NoUrl";
    public WebView webView;

    public interface FullscreenAdListener {
        void onClosed();

        void onShown();

        void onMoreApps(int i);
    }

    public FullscreenAdState() {
    }

    public static FullscreenAdState getInstance() {
        if (instance == null) {
            instance = new FullscreenAdState();
        }
        return instance;
    }
}
