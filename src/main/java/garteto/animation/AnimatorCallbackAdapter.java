/*
 * Forwards an Animator's start and end events to the wrapped AnimatorCallback's onStart and onEnd.
 * Cancel and repeat keep AnimatorListenerAdapter's empty defaults, and the callback is fixed at
 * construction.
 */
package garteto.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    
    public final AnimatorCallback listener;
    
    public AnimatorCallbackAdapter(final AnimatorCallback listener) {
        this.listener = listener;
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        this.listener.onEnd();
    }
    
    @Override
    public void onAnimationStart(final Animator animator) {
        this.listener.onStart();
    }
}
