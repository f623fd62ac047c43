package garteto.listener2;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;

/**
 * Updates the left margin of the animated view in VideoCropActivity
 */
public class VideoCropAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final VideoCropActivity activity;
    public final FrameLayout.LayoutParams layoutParams;

    /**
     * The same LayoutParams object is changed on every frame, so it must be the one the animated
     * view uses.
     */
    public VideoCropAnimatorListener(VideoCropActivity activity, FrameLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Update left margin of the animated view
        layoutParams.leftMargin = (Integer) animation.getAnimatedValue();
        // Animated values must be Integers, as ValueAnimator.ofInt gives. setLayoutParams is
        // applied again so the new margin triggers a layout pass.
        activity.positionIcon.setLayoutParams(layoutParams);
    }
}
