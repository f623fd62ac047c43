/*
 * Binds the shared overlay base behaviour to a given Activity and adds nothing of its own.
 */
package garteto.overlay;

import android.app.Activity;

public final class ActivityOverlay extends OverlayBase {
    public ActivityOverlay(Activity activity) {
        super(activity);
    }
}
