/*
 * Slides the trim view's positionIcon sideways while a ValueAnimator runs: each frame writes the
 * animated value into the shared layout params' leftMargin and reapplies them. The animator must
 * produce Integer values, or the cast throws ClassCastException.
 */
package garteto.trimmer;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView;

public class LeftMarginUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final VideoTrimView trimView;
    public final FrameLayout.LayoutParams params;
    
    public LeftMarginUpdater(VideoTrimView trimView, FrameLayout.LayoutParams params) {
        this.trimView = trimView;
        this.params = params;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.leftMargin = (Integer) animation.getAnimatedValue();
        trimView.positionIcon.setLayoutParams(params);
    }
}
