/*
 * Pairs a Checkable, cast to View when constructed, with a mutable checked flag and mode.
 */
package garteto.checkable;

import android.view.View;

public final class CheckableState {
    public boolean checked;
    public int mode;
    public final View view;

    public CheckableState(Checkable checkable) {
        this.view = (View) checkable;
        this.checked = false;
        this.mode = 0;
    }
}
