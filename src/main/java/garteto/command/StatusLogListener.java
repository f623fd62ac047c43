package garteto.command;

/**
 * Receives each log line of a running command.
 */
public interface StatusLogListener {
    void onStatusUpdate(LogEntry logEntry);
}
