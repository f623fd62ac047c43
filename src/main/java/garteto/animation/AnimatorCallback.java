package garteto.animation;

/**
 * What AnimatorCallbackAdapter tells when its animator starts and ends.
 */
public interface AnimatorCallback {
    void onStart();

    void onEnd();
}
