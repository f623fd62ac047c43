package garteto.overlay;

import android.app.Activity;

/**
 * Only passes the activity on to OverlayBase and adds no behaviour of its own.
 */
public final class OverlayActivity extends OverlayBase {
    public OverlayActivity(Activity activity) {
        super(activity);
    }
}
