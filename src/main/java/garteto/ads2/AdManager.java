package garteto.ads2;

import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * Banner state of the house-ad SDK: the shared banner container that screens attach, the banner
 * web view and which network filled it.
 */
public class AdManager {
    public static AdManager instance;
    public RelativeLayout container;
    public WebView bannerView;
    public boolean bannerEnabled = false;
    public boolean visible = false;
    public String adType = "No";
    public int adLoadCount = 0;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    // Asks the banner web view for a new banner after a failed fill.
    public void refresh() {
        if (bannerView != null) {
            bannerView.reload();
        }
    }
}
