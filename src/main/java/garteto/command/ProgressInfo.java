package garteto.command;

/**
 * Progress statistics of a running command: the media time processed so far, in ms.
 */
public class ProgressInfo {
    public final int processedTime;

    public ProgressInfo(int processedTime) {
        this.processedTime = processedTime;
    }
}
