package garteto.mobileads;

import android.app.Activity;

/**
 * A loaded full-screen (interstitial) ad that can be shown on an activity.
 */
public abstract class AdHandle {
    public abstract void show(Activity activity);
}
