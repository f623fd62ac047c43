package garteto.command;

/**
 * Progress statistics of a running command: processed media time in ms and output size in bytes.
 */
public class ProgressInfo {
    public final long sessionId;
    public final int processedTime;
    public final long size;

    public ProgressInfo(long sessionId, int processedTime, long size) {
        this.sessionId = sessionId;
        this.processedTime = processedTime;
        this.size = size;
    }
}
