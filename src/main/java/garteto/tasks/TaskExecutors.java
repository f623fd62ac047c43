/*
 * Holds the default executor source; checkExecutor returns its argument unchanged.
 */
package garteto.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static ExecutorSource executorSource = DefaultExecutorSource.INSTANCE;

    public static Executor checkExecutor(Executor executor) {
        return executor;
    }
}
