/*
 * JavaScript callbacks for the overlay ad page, exposed as "Alert". A load sets OverlayAdState's
 * loaded flag and raises its request id for the next OverlayWebLoader request, a failure clears
 * the flag, close dismisses the state's dialog, and a click opens the link through a browsable
 * VIEW intent.
 */
package garteto.ads2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

public class OverlayAdBridge {
    @JavascriptInterface
    public void onAlertAdClicked(String str) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityHolder.getInstance().activity.startActivity(intent);
    }

    @JavascriptInterface
    public void onAlertAdClosed() {
        ActivityHolder.log("OverlayAds", "OverlayAds Closed");
        // The dialog must already be set; the showing check skips a dialog that is already closed.
        if (OverlayAdState.getInstance().dialog.isShowing()) {
            OverlayAdState.getInstance().dialog.dismiss();
        }
    }

    @JavascriptInterface
    public void onAlertAdFailedToLoad(String str, int i) {
        ActivityHolder.log("OverlayAds", "OverlayAds FailedToLoad");
        OverlayAdState.getInstance().loaded = false;
    }

    @JavascriptInterface
    public void onAlertAdGameADzoneCPC(String str) {
        ActivityHolder.log("OverlayAds", "Mediation " + str);
    }

    @JavascriptInterface
    public void onAlertAdLoaded() {
        OverlayAdState.getInstance().requestId++;
        ActivityHolder.log("OverlayAds", "OverlayAds Loaded");
        OverlayAdState.getInstance().loaded = true;
    }
}
