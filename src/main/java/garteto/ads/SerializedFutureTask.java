package garteto.ads;

/** A ChainableFuture that runs a task of its own; pendingToString describes the task while pending. */
public abstract class SerializedFutureTask<V> extends ChainableFuture<V> {
    public String pendingToString() {
        return null;
    }
}
