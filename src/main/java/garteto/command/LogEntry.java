package garteto.command;

/**
 * One line of a command's log output.
 */
public class LogEntry {
    public final String message;

    public LogEntry(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
