package garteto.ads;

import java.util.concurrent.Future;

/**
 * The FutureAdapter2 that holds its delegate: every call goes to future.
 */
public class DelegatingFuture<V> extends FutureAdapter2<V> {
    public final Future<V> future;

    public DelegatingFuture(Future<V> future) {
        this.future = future;
    }
}
