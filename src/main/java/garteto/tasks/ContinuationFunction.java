/*
 * Maps a finished task, whatever its outcome, to a continuation value.
 */
package garteto.tasks;

public interface ContinuationFunction<TResult, TContinuationResult> {
    TContinuationResult apply(Task<TResult> task) throws Exception;
}
