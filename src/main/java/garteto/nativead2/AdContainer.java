/*
 * Defines a RelativeLayout subclass whose only constructor, a protected one, passes a null Context
 * to RelativeLayout.
 */
package garteto.nativead2;

import android.widget.RelativeLayout;

public class AdContainer extends RelativeLayout {
    protected AdContainer() {
        super(null);
    }
}
