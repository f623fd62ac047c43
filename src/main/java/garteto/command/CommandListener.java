package garteto.command;

/**
 * Called once a command session has finished.
 */
public interface CommandListener {
    void onCommandComplete(CommandResult result);
}
