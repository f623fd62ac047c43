/*
 * A deprecated RelativeLayout that adds nothing beyond a single Context constructor.
 */
package garteto.nativead;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public class AdRelativeLayout extends RelativeLayout {
    public AdRelativeLayout(Context context) {
        super(context);
    }
}
