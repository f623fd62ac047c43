package garteto.command;

/**
 * One line of a command's log output.
 */
public class LogEntry {
    public final long sessionId;
    public final String message;

    public LogEntry(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
