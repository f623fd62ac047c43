/*
 * Callback that takes the result value of a successfully completed task.
 */
package garteto.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult tResult);
}
