/*
 * Callback for a labelled task that reports progress and then completion.
 */
package garteto.progress;

public interface ProgressListener {
    String getLabel();

    void onDone();

    void onProgress(long progress, String message);
}
