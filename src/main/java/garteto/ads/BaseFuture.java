package garteto.ads;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed once by set, setException, setFuture or cancel. Listeners run on their
 * executors when it completes (at once if it already has).
 */
public class BaseFuture<V> implements ListenableFuture<V> {
    /** Stands for a null result. */
    public static final Object NULL = new Object();

    /** null while pending; then NULL, the result, a Failure or a Cancelled (a SetFuture while it follows another future). */
    public volatile Object value;
    public ArrayList<Object[]> listeners = new ArrayList<>();

    public static final class Cancelled {
        public final boolean interrupted;

        public Cancelled(boolean interrupted) {
            this.interrupted = interrupted;
        }
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /** Completes the owner with the followed future's outcome once that one is done. */
    public static final class SetFuture implements Runnable {
        public final BaseFuture<?> owner;
        public final ListenableFuture<?> future;

        public SetFuture(BaseFuture<?> owner, ListenableFuture<?> future) {
            this.owner = owner;
            this.future = future;
        }

        @Override
        public void run() {
            synchronized (owner) {
                if (owner.value != this) {
                    return;
                }
            }
            owner.complete(outcomeOf(future));
        }
    }

    public boolean set(V result) {
        return completeIfPending(result == null ? NULL : result);
    }

    public boolean setException(Throwable throwable) {
        if (throwable == null) {
            throw new NullPointerException();
        }
        return completeIfPending(new Failure(throwable));
    }

    /** Completes this future with the outcome of the given one, when it is done. */
    public boolean setFuture(ListenableFuture<? extends V> future) {
        SetFuture follower;
        synchronized (this) {
            Object current = this.value;
            if (current != null) {
                if (current instanceof Cancelled) {
                    future.cancel(((Cancelled) current).interrupted);
                }
                return false;
            }
            follower = new SetFuture(this, future);
            this.value = follower;
        }
        future.addListener(follower, DirectExecutor.INSTANCE);
        return true;
    }

    /** Runs after the future completes, before its listeners. */
    public void afterDone() {
    }

    /** Runs when the future is cancelled with mayInterruptIfRunning. */
    public void interruptTask() {
    }

    public final boolean wasInterrupted() {
        Object current = this.value;
        return current instanceof Cancelled && ((Cancelled) current).interrupted;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object prior;
        synchronized (this) {
            prior = this.value;
            if (prior != null && !(prior instanceof SetFuture)) {
                return false;
            }
        }
        if (!complete(new Cancelled(mayInterruptIfRunning))) {
            return false;
        }
        if (mayInterruptIfRunning) {
            interruptTask();
        }
        if (prior instanceof SetFuture) {
            ((SetFuture) prior).future.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override
    public boolean isCancelled() {
        return this.value instanceof Cancelled;
    }

    @Override
    public boolean isDone() {
        Object current = this.value;
        return current != null && !(current instanceof SetFuture);
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return report(this.value);
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(this.value);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!isDone()) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    public final boolean completeIfPending(Object outcome) {
        return store(outcome, true);
    }

    /** Stores the outcome unless one is stored already, wakes waiters and runs the listeners. */
    public final boolean complete(Object outcome) {
        return store(outcome, false);
    }

    /**
     * The check and the store share one lock. pendingOnly also refuses a future that still waits
     * on a setFuture.
     */
    private boolean store(Object outcome, boolean pendingOnly) {
        ArrayList<Object[]> toRun;
        synchronized (this) {
            if (pendingOnly ? this.value != null : isDone()) {
                return false;
            }
            this.value = outcome;
            toRun = this.listeners;
            this.listeners = new ArrayList<>();
            notifyAll();
        }
        afterDone();
        for (Object[] entry : toRun) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
        return true;
    }

    /** The stored form of a done future's outcome. */
    public static Object outcomeOf(ListenableFuture<?> future) {
        if (future instanceof BaseFuture) {
            Object current = ((BaseFuture<?>) future).value;
            if (current != null && !(current instanceof SetFuture)) {
                return current;
            }
        }
        try {
            Object result = future.get();
            return result == null ? NULL : result;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancelled(false);
        } catch (Throwable t) {
            return new Failure(t);
        }
    }

    @SuppressWarnings("unchecked")
    public static <V> V report(Object outcome) throws ExecutionException {
        if (outcome instanceof Cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).exception);
        }
        return outcome == NULL ? null : (V) outcome;
    }
}
