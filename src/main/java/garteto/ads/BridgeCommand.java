package garteto.ads;

import org.json.JSONException;
import org.json.JSONObject;

import garteto.util.Preconditions;

/**
 * Base of an MRAID command run in an ad web view (resize, ...): tells the page about the ad's
 * state through the web view's events.
 */
public class BridgeCommand {
    public final AdWebView webView;
    public final String action;

    public BridgeCommand(AdWebView webView, String action) {
        this.webView = webView;
        this.action = action;
    }

    /** The page hears the ad's new MRAID state ("default", "resized", ...) as onStateChanged. */
    public final void applyPosition(String state) {
        try {
            this.webView.sendMessage("onStateChanged", new JSONObject().put("state", state));
        } catch (JSONException e) {
            Preconditions.logError("Error occurred while dispatching state change.", e);
        }
    }
}
