/*
 * Callbacks for the more-apps page, exposed as "MoreApp": a click opens the link through a
 * browsable VIEW intent, and close finishes GameADzoneActivity.instance on the UI thread, which
 * therefore must be set when the page closes.
 */
package garteto.ads2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.sdk.gameadzone.GameADzoneActivity;

public class MoreAppJsBridge {
    @JavascriptInterface
    public void onMoreAppAdClicked(String str) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityHolder.getInstance().activity.startActivity(intent);
    }

    @JavascriptInterface
    public void onMoreAppAdClosed() {
        ActivityHolder.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzoneActivity.instance.finish();
            }
        });
    }
}
