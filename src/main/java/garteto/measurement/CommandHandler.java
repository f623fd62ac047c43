/*
 * Base class for command handlers, which subclasses implement through execute. rejectCommand
 * always throws: UnsupportedOperationException when the name's entry is in the commands list, and
 * IllegalArgumentException otherwise.
 */
package garteto.measurement;

import java.util.ArrayList;
import java.util.List;


public abstract class CommandHandler {
    public final List<CommandEntry> commands = new ArrayList<>();

    public final ScriptValue rejectCommand(String commandName) {
        if (this.commands.contains(CommandEntry.lookup(commandName))) {
            String valueOf = String.valueOf(commandName);
            // An empty name yields the bare prefix as the message.
            throw new UnsupportedOperationException(valueOf.length() != 0 ? "Command not implemented: ".concat(valueOf) : new String("Command not implemented: "));
        }
        throw new IllegalArgumentException("Command not supported");
    }

    public abstract ScriptValue execute(String commandName, Environment context, List<ScriptValue> args);
}
