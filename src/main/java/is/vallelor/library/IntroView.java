/*
 * Image view that shows the avd_start drawable from the moment it is created, since the
 * constructor calls reset; reset sets a transparent color before setting the drawable again, then
 * invalidates it.
 */
package is.vallelor.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class IntroView extends ImageView {

    public IntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.reset();
    }

    // Clears the image first so the start animation is set again from scratch.
    public void reset() {
        setImageResource(android.R.color.transparent);
        setImageResource(R.drawable.avd_start);
        getDrawable().invalidateSelf();
    }

    public void setListener(Listener listener) {
    }

    public interface Listener {
    }
}
