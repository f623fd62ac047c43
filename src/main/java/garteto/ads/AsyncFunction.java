package garteto.ads;

/** Turns a future's value into the next future of a chain. */
public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
