/*
 * Empty ExecutorSource whose shared INSTANCE is the default for TaskExecutors.
 */
package garteto.tasks;

public final class DefaultExecutorSource implements ExecutorSource {
    public static final ExecutorSource INSTANCE = new DefaultExecutorSource();
}
