package garteto.callback;

/**
 * Receives one result with a second value that goes with it (e.g. a video frame and the spacing
 * between frames).
 */
public interface ResultCallback<A, B> {
    void onResult(A result, B data);
}
