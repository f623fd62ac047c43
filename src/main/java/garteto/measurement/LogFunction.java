/*
 * Script-callable log function: it resolves each argument in the given environment, turns the
 * first into a priority when two or more are given, and sends the message plus up to three extra
 * strings to the service's logger. The timestamped and urgent flags are fixed at construction, and
 * every call returns UNDEFINED.
 */
package garteto.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import garteto.util.Preconditions;

public final class LogFunction extends AbstractObjectValue {
    public final LogService service;
    public final boolean timestamped;
    public final boolean urgent;

    public LogFunction(LogService logService, boolean timestamped, boolean urgent) {
        super("log");
        this.service = logService;
        this.timestamped = timestamped;
        this.urgent = urgent;
    }

    @Override
    public final ScriptValue call(Environment environment, List<ScriptValue> list) {
        int i;
        // log takes at least a message; a level and up to three arguments may come first and after.
        if (list.isEmpty()) Preconditions.checkArgumentCount("log", 1, list);
        if (list.size() == 1) {
            // A lone argument is the message, logged at priority 3 with no extra arguments.
            this.service.logger.log(3, environment.resolve(list.get(0)).asString(), Collections.emptyList(), this.timestamped, this.urgent);
            return ScriptValue.UNDEFINED;
        }
        // Maps the level argument to a log priority.
        int typeOf = Preconditions.typeOf(environment.resolve(list.get(0)).asNumber());
        // Example: typeOf 3 maps to priority 1, and any value other than 2, 3, 5 or 6 falls back
        // to 3.
        if (typeOf == 2) {
            i = 4;
        } else if (typeOf == 3) {
            i = 1;
        } else if (typeOf != 5) {
            if (typeOf != 6) {
                i = 3;
            } else {
                i = 2;
            }
        } else {
            i = 5;
        }
        String asString = environment.resolve(list.get(1)).asString();
        if (list.size() == 2) {
            this.service.logger.log(i, asString, Collections.emptyList(), this.timestamped, this.urgent);
            return ScriptValue.UNDEFINED;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        // Only indexes 2 to 4 are read, so with seven arguments the last two are ignored.
        for (int index = 2; index < Math.min(list.size(), 5); index++) {
            arrayList.add(environment.resolve(list.get(index)).asString());
        }
        this.service.logger.log(i, asString, arrayList, this.timestamped, this.urgent);
        return ScriptValue.UNDEFINED;
    }
}
