package garteto.ads;

/** Futures whose completion goes only through the methods of BaseFuture. */
public final class FutureBase {
    public interface DirectFuture<V> extends ListenableFuture<V> {
    }

    public abstract static class AbstractSettableFuture<V> extends BaseFuture<V> implements DirectFuture<V> {
    }
}
