package garteto.ads;

/**
 * Told when an MRAID resized ad is put back in place.
 */
public interface ResizeCallbacks {
    void onResizeDismissed();
}
