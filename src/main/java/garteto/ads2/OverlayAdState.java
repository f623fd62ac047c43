/*
 * Lazily created singleton for the overlay ad: its dialog, null until assigned, web view, loaded
 * flag and request id starting at 1.
 */
package garteto.ads2;

import android.app.Dialog;
import android.webkit.WebView;

public class OverlayAdState {
    public static OverlayAdState instance;
    public Dialog dialog = null;
    public boolean loaded;
    public int requestId = 1;
    public WebView webView;

    public OverlayAdState() {
    }

    public static OverlayAdState getInstance() {
        if (instance == null) {
            instance = new OverlayAdState();
        }
        return instance;
    }
}
