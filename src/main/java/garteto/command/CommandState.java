package garteto.command;

/**
 * Where a command session stands.
 */
public enum CommandState {
    CREATED, RUNNING, FAILED, COMPLETED
}
