package garteto.ads2;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * House-ad SDK state shared by every ad format: the activity the ads run on, the platform name
 * and which full-screen ad GameADzoneActivity shows (adType 1 more apps, 2 interstitial).
 */
public class ActivityHolder {
    public static ActivityHolder instance;
    public Activity activity;
    public String platform;
    public View rootView;
    public int adType = 0;
    public boolean adsEnabled;

    public static ActivityHolder getInstance() {
        if (instance == null) {
            instance = new ActivityHolder();
        }
        return instance;
    }

    public static void log(String tag, String message) {
        Log.d("GameADzone", tag + ": " + message);
    }
}
