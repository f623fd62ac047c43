package garteto.audioload;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import is.vallelor.library.ProgressDownloadView;

/**
 * Once the progress line has reached its end, marks the view successful and starts its flip.
 */
public class ProgressEndListener extends AnimatorListenerAdapter {
    public final ProgressDownloadView progressView;
    public final Animator flipAnimation;

    public ProgressEndListener(ProgressDownloadView progressView, Animator flipAnimation) {
        this.progressView = progressView;
        this.flipAnimation = flipAnimation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        progressView.state = ProgressDownloadView.State.STATE_SUCCESS;
        flipAnimation.start();
    }
}
