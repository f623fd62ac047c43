package garteto.ads;

/** Replaces a failure of the given type with the transformer's value for it. */
public final class CatchingFuture<V> extends CatchingFutureBase<V> {
    public CatchingFuture(ListenableFuture<? extends V> input, Class<? extends Throwable> exceptionType, Transformer3 fallback) {
        super(input, exceptionType, fallback);
    }

    @Override
    public final Object applyFallback(Object fallback, Throwable throwable) {
        return ((Transformer3) fallback).apply(throwable);
    }

    @Override
    public final void setValueFromFuture(Object result) {
        set((V) result);
    }
}
