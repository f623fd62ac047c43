/*
 * Abstract read side of an asynchronous result: subclasses report completion state and the value
 * or exception, and accept listeners and chained continuations. The state and listener methods are
 * abstract. The continuation and canceled-listener methods default to throwing
 * UnsupportedOperationException, so a subclass must override each one it supports, as TaskImpl
 * does.
 */
package garteto.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener);

    public abstract Exception getException();

    /**
     * In TaskImpl this throws for an incomplete, canceled or failed task, so callers check the
     * state first.
     */
    public abstract TResult getResult();

    public abstract boolean isComplete();

    /**
     * True only for a completed task that was neither canceled nor failed.
     */
    public abstract boolean isSuccessful();

    /**
     * Base behavior shared by all the continuation methods below: each throws unless overridden.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(ContinuationFunction<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, ContinuationFunction<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, ContinuationFunction<TResult, Task<TContinuationResult>> continuation) {
        throw new UnsupportedOperationException("continueWithTask is not implemented");
    }

    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        throw new UnsupportedOperationException("onSuccessTask is not implemented");
    }

    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        throw new UnsupportedOperationException("onSuccessTask is not implemented");
    }

    /**
     * Defaults to throwing as well; TaskImpl overrides it to queue a CanceledListenerRegistration.
     */
    public Task<TResult> addOnCanceledListener(Executor executor, Action action) {
        throw new UnsupportedOperationException("addOnCanceledListener is not implemented");
    }
}
