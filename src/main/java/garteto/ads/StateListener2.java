package garteto.ads;

/**
 * Told when an ad web view has finished loading, and whether the load succeeded.
 */
public interface StateListener2 {
    void onStateChanged(boolean loaded);
}
