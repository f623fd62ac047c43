/*
 * Calls a named function from the environment. The name must be non-empty and bound, and the bound
 * value must be an AbstractObjectValue, whose call receives the environment and the arguments.
 */
package garteto.measurement;

import java.util.List;

public final class FunctionCommand extends CommandHandler {

    @Override
    public ScriptValue execute(String commandName, Environment env, List<ScriptValue> args) {
        // A null name short-circuits before has is called.
        if (commandName == null || commandName.isEmpty() || !env.has(commandName)) {
            throw new IllegalArgumentException(
                    String.format("Command not found: %s", commandName));
        }

        ScriptValue value = env.lookup(commandName);
        if (!(value instanceof AbstractObjectValue)) {
            throw new IllegalArgumentException(
                    String.format("Function %s is not defined", commandName));
        }

        AbstractObjectValue obj = (AbstractObjectValue) value;
        return obj.call(env, args);
    }
}
