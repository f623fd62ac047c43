package garteto.ads;

/**
 * Follows an input future; when it fails with the given exception type, the fallback's result
 * takes the place of its outcome. Other outcomes are passed on as they are.
 */
public abstract class CatchingFutureBase<V> extends TimedFuture<V> implements Runnable, ErrorHandler {
    public ListenableFuture<? extends V> inputFuture;
    public Class<? extends Throwable> exceptionType;
    public Object fallback;

    public CatchingFutureBase(ListenableFuture<? extends V> inputFuture, Class<? extends Throwable> exceptionType, Object fallback) {
        this.inputFuture = inputFuture;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    /** Runs the fallback on the failure; its result goes to setValueFromFuture. */
    public abstract Object applyFallback(Object fallback, Throwable throwable) throws Exception;

    public abstract void setValueFromFuture(Object result);

    @Override
    public final void run() {
        ListenableFuture<? extends V> input = this.inputFuture;
        Class<? extends Throwable> type = this.exceptionType;
        Object function = this.fallback;
        if (input == null || type == null || function == null || isCancelled()) {
            return;
        }
        this.inputFuture = null;
        Object outcome = outcomeOf(input);
        if (!(outcome instanceof Failure) || !type.isInstance(((Failure) outcome).exception)) {
            setFuture((ListenableFuture) input);
            return;
        }
        Object result;
        try {
            result = applyFallback(function, ((Failure) outcome).exception);
        } catch (Throwable t) {
            setException(t);
            return;
        } finally {
            this.exceptionType = null;
            this.fallback = null;
        }
        setValueFromFuture(result);
    }

    /** A cancel of this future cancels the input it still waits on. */
    @Override
    public final void afterDone() {
        ListenableFuture<?> input = this.inputFuture;
        if (input != null && isCancelled()) {
            input.cancel(wasInterrupted());
        }
        this.inputFuture = null;
        this.exceptionType = null;
        this.fallback = null;
    }

    @Override
    public final void handle(Throwable throwable) {
        setException(throwable);
    }
}
