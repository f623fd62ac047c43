package garteto.measurement;

/**
 * Where the script's log() calls go.
 */
public final class LogService {
    public final ScriptLogger logger;

    public LogService(ScriptLogger logger) {
        this.logger = logger;
    }
}
