package garteto.overlay;

import android.app.Activity;

/**
 * Only passes the activity on to OverlayHost and adds no behaviour of its own.
 */
public final class OverlayActivity extends OverlayHost {
    public OverlayActivity(Activity activity) {
        super(activity);
    }
}
