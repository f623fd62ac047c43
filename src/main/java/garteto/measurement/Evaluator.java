package garteto.measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs statements: a StatementValue goes to the handler registered for its command name (a call of a
 * script function when none is); any other value is already evaluated and comes back as it is.
 */
public final class Evaluator {
    public final Map<String, CommandHandler> handlers = new HashMap<>();
    public final CommandHandler functionCall = new FunctionCommand();

    public Evaluator() {
        register(new ComparisonEvaluator());
        register(new LogicalOperators());
    }

    public final void register(CommandHandler handler) {
        for (CommandEntry entry : handler.commands) {
            this.handlers.put(entry.name(), handler);
        }
    }

    public final ScriptValue evaluate(Environment environment, ScriptValue value) {
        if (!(value instanceof StatementValue)) {
            return value;
        }
        StatementValue statement = (StatementValue) value;
        CommandHandler handler = this.handlers.get(statement.name);
        if (handler == null) {
            handler = this.functionCall;
        }
        return handler.execute(statement.name, environment, statement.children);
    }
}
