package garteto.ads;

/** A future that is done from the start with the given value. */
public class ImmediateFuture<V> extends TimedFuture<V> {
    public ImmediateFuture(V value) {
        set(value);
    }

    /** A future that is done from the start with the given failure. */
    public static final class Failed<V> extends TimedFuture<V> {
        public Failed(Throwable throwable) {
            setException(throwable);
        }
    }
}
