package garteto.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs the given listeners on their executors once it is done. */
public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
