package garteto.ads;

/** Completes with the future the function returns for the input future's result; failures pass on. */
public final class AsyncFallbackFuture<I, O> extends TimedFuture<O> implements Runnable, ErrorHandler {
    public ListenableFuture<? extends I> inputFuture;
    public AsyncFunction function;

    public AsyncFallbackFuture(ListenableFuture<? extends I> inputFuture, AsyncFunction function) {
        this.inputFuture = inputFuture;
        this.function = function;
    }

    @Override
    public final void run() {
        ListenableFuture<? extends I> input = this.inputFuture;
        AsyncFunction next = this.function;
        if (input == null || next == null || isCancelled()) {
            return;
        }
        this.inputFuture = null;
        this.function = null;
        Object outcome = outcomeOf(input);
        if (outcome instanceof Failure || outcome instanceof Cancelled) {
            setFuture((ListenableFuture) input);
            return;
        }
        try {
            ListenableFuture<O> output = next.apply(outcome == NULL ? null : outcome);
            if (output == null) {
                throw new NullPointerException("AsyncFunction.apply returned null instead of a Future.");
            }
            setFuture(output);
        } catch (Throwable t) {
            setException(t);
        }
    }

    /** A cancel of this future cancels the input it still waits on. */
    @Override
    public final void afterDone() {
        ListenableFuture<?> input = this.inputFuture;
        if (input != null && isCancelled()) {
            input.cancel(wasInterrupted());
        }
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final void handle(Throwable throwable) {
        setException(throwable);
    }
}
