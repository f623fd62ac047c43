/*
 * Turns a successful result into the next task for onSuccessTask chains.
 */
package garteto.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> apply(TResult tResult) throws Exception;
}
