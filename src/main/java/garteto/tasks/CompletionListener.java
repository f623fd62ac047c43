/*
 * Per-task queued listener: onCompleted receives the finished task, and clear detaches it.
 */
package garteto.tasks;

public interface CompletionListener<TResult> {
    void clear();

    void onCompleted(Task<TResult> task);
}
