/*
 * Grows a view's layout height linearly from zero to a fixed target height as the animation runs,
 * requesting a new layout on every frame.
 */
package garteto.audioload;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandAnimation extends Animation {
    public final View view;
    public final int targetHeight;

    public ExpandAnimation(View view, int height) {
        this.view = view;
        this.targetHeight = height;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight;
        // The last frame sets the exact target because the cast below truncates; for example, a
        // target of 150 gives 75 at time 0.5 and 149 at 0.999.
        if (interpolatedTime == 1) {
            newHeight = targetHeight;
        } else {
            newHeight = (int) (targetHeight * interpolatedTime);
        }
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
