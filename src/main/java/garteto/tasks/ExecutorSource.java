/*
 * Declares no methods; DefaultExecutorSource provides a shared instance of it.
 */
package garteto.tasks;

public interface ExecutorSource {
}
