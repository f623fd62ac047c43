package garteto.ads;

/** Base of the chainable futures. */
public abstract class AbstractFuture<V> extends BaseFuture<V> {
}
