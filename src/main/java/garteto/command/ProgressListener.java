package garteto.command;

/**
 * Receives the progress statistics of a running command.
 */
public interface ProgressListener {
    void onProgress(ProgressInfo info);
}
