/*
 * Lazily created singleton for the icon ad: its page URL starting as "NoUrl", web view, loaded
 * flag and request id starting at 1.
 */
package garteto.ads2;

import android.webkit.WebView;

public class IconAdState {
    public static IconAdState instance;
    public boolean loaded;
    public int requestId = 1;
    public String url = "NoUrl";
    public WebView webView;

    public IconAdState() {
    }

    public static IconAdState getInstance() {
        if (instance == null) {
            instance = new IconAdState();
        }
        return instance;
    }
}
