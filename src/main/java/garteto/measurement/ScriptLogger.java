package garteto.measurement;

import java.util.List;

/**
 * Receives one log line of a script: its priority, message and up to three arguments.
 */
public interface ScriptLogger {
    void log(int priority, String message, List<String> args, boolean timestamped, boolean urgent);
}
