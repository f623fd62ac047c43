/*
 * Concrete task: a completion flag, a result or exception and a cancel flag, all set once under
 * lock, plus a CompletionQueue of registrations. The first of setResult, setException or cancel
 * marks the task complete, then drains the queue outside the lock. Every add method queues a
 * registration and then calls notifyListeners, so a listener added after completion still fires.
 * The continuation methods return a fresh TaskImpl that the queued registration completes later.
 * OnStopCallback clears weakly held listeners when a lifecycle stops.
 */
package garteto.tasks;

import garteto.util.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import garteto.lifecycle.LifecycleCallback;
import garteto.lifecycle.SupportLifecycleFragmentImpl;

public final class TaskImpl<TResult> extends Task<TResult> {
    /**
     * Set by the first completing call and never reset; it gates every later completion attempt.
     */
    @GuardedBy("mLock")
    public boolean complete;
    /**
     * Volatile so that registrations can read it without the lock; cancel sets it together with
     * complete.
     */
    public volatile boolean canceled;
    @GuardedBy("mLock")
    public Exception exception;
    /**
     * Drained by every completing path and by notifyListeners.
     */
    public final CompletionQueue<TResult> listeners = new CompletionQueue();
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public TResult result;

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(ContinuationFunction<TResult, TContinuationResult> continuation) {
        // Without an executor, the continuation is posted to the main-thread Handler through
        // Tasks.MAIN_THREAD_EXECUTOR.
        return continueWith(Tasks.MAIN_THREAD_EXECUTOR, continuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, ContinuationFunction<TResult, TContinuationResult> continuation) {
        TaskImpl taskImpl = new TaskImpl();
        CompletionQueue completionQueue = this.listeners;
        // The return value is unused because checkExecutor hands back its argument.
        TaskExecutors.checkExecutor(executor);
        completionQueue.addListener(new ContinueWithRegistration(executor, continuation, taskImpl));
        // Must follow addListener: if this task is already complete the new registration fires
        // now, otherwise it waits for the completion drain.
        notifyListeners();
        return taskImpl;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, ContinuationFunction<TResult, Task<TContinuationResult>> continuation) {
        TaskImpl taskImpl = new TaskImpl();
        CompletionQueue completionQueue = this.listeners;
        TaskExecutors.checkExecutor(executor);
        completionQueue.addListener(new ContinueWithTaskRegistration(executor, continuation, taskImpl));
        notifyListeners();
        return taskImpl;
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        CompletionQueue<TResult> completionQueue = this.listeners;
        TaskExecutors.checkExecutor(executor);
        completionQueue.addListener(new FailureListenerRegistration(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        CompletionQueue<TResult> completionQueue = this.listeners;
        TaskExecutors.checkExecutor(executor);
        completionQueue.addListener(new SuccessListenerRegistration(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (this.lock) {
            exception = this.exception;
        }
        return exception;
    }

    @Override
    public final TResult getResult() {
        TResult tResult;
        synchronized (this.lock) {
            // Check order matters. An unfinished task fails the state check, and a canceled task
            // reports cancellation even though its exception is null.
            Preconditions.checkState(this.complete, "Task is not yet complete");
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            } else if (this.exception != null) {
                // The failure is wrapped in an unchecked exception, which continuation runnables
                // unwrap again.
                throw new WrappedTaskException(this.exception);
            } else {
                tResult = this.result;
            }
        }
        return tResult;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.complete;
        }
        return z;
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (this.lock) {
            // Example: a canceled task has complete and canceled both true, so isComplete is true
            // and this is false.
            z = this.complete && !this.canceled && this.exception == null;
        }
        return z;
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, Action listener) {
        CompletionQueue<TResult> completionQueue = this.listeners;
        TaskExecutors.checkExecutor(executor);
        completionQueue.addListener(new CanceledListenerRegistration(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        return onSuccessTask(Tasks.MAIN_THREAD_EXECUTOR, successContinuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        TaskImpl taskImpl = new TaskImpl();
        CompletionQueue completionQueue = this.listeners;
        TaskExecutors.checkExecutor(executor);
        completionQueue.addListener(new ContinuationTaskRegistration(executor, successContinuation, taskImpl));
        notifyListeners();
        return taskImpl;
    }

    /**
     * Unlike setResult and setException, a late cancel is a no-op that returns false rather than
     * an error.
     */
    public final boolean cancel() {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.canceled = true;
        }
        this.listeners.drain(this);
        return true;
    }

    public final void setException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            if (this.complete) {
                // A second completion throws, including one that comes after cancel.
                throw DuplicateCompletionException.of(this);
            }
            this.complete = true;
            this.exception = exception;
        }
        // Drained outside the lock so that listener code cannot block the task lock or deadlock on
        // it.
        this.listeners.drain(this);
    }

    public final void setResult(TResult result) {
        synchronized (this.lock) {
            if (this.complete) {
                throw DuplicateCompletionException.of(this);
            }
            this.complete = true;
            this.result = result;
        }
        this.listeners.drain(this);
    }

    /**
     * Drain polls and removes each listener, so draining an unfinished task would hand success and
     * failure registrations a task with no outcome and drop them for good; the complete check
     * prevents that.
     */
    public final void notifyListeners() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        this.listeners.drain(this);
    }

    /**
     * Lifecycle hook that detaches tracked listeners when the fragment stops.
     */
    public static class OnStopCallback extends LifecycleCallback {
        /**
         * Weak references keep this list from holding listeners alive; access is guarded by
         * synchronizing on the list itself.
         */
        public final List<WeakReference<CompletionListener<?>>> listenerRefs = new ArrayList<>();

        public OnStopCallback(SupportLifecycleFragmentImpl fragment) {
            super(fragment);
            fragment.addCallback("TaskOnStopCallback", this);
        }

        // Clears every still reachable listener when the lifecycle stops.
        @Override
        public void onStop() {
            synchronized (listenerRefs) {
                for (WeakReference reference : listenerRefs) {
                    CompletionListener listener = (CompletionListener) reference.get();
                    if (listener != null) {
                        // Success, failure, canceled and complete registrations become no-ops;
                        // continuation registrations throw from clear.
                        listener.clear();
                    }
                }
                // Emptied after clearing, so a later stop sees only references added since.
                listenerRefs.clear();
            }
        }
    }
}
