package garteto.ads;

/** Completes with the transformer's value for the input future's result; failures pass on. */
public final class TransformFuture<I, O> extends TimedFuture<O> implements Runnable, ErrorHandler {
    public ListenableFuture<? extends I> inputFuture;
    public Transformer3 function;

    public TransformFuture(ListenableFuture<? extends I> inputFuture, Transformer3 function) {
        this.inputFuture = inputFuture;
        this.function = function;
    }

    @Override
    public final void run() {
        ListenableFuture<? extends I> input = this.inputFuture;
        Transformer3 transformer = this.function;
        if (input == null || transformer == null || isCancelled()) {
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
            set((O) transformer.apply(outcome == NULL ? null : outcome));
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
