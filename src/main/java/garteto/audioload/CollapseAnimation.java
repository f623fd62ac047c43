/*
 * Shrinks a view's layout height linearly from its starting height to zero as the animation runs.
 * On the last frame it hides the view with GONE, so the view takes no layout space.
 */
package garteto.audioload;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CollapseAnimation extends Animation {
    public final View view;
    public final int initialHeight;

    public CollapseAnimation(View view, int height) {
        this.view = view;
        this.initialHeight = height;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1f) {
            view.setVisibility(View.GONE);
        } else {
            // Example: with initialHeight 200 at interpolatedTime 0.25, the height becomes 200 -
            // 50 = 150; the final frame skips this and hides the view instead.
            view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
