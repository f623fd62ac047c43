package garteto.ads;

/**
 * Source of signals loaded asynchronously; load returns a future.
 */
public interface TaskSource<S extends Signal<?>> {
    ResultFuture<S> load();
}
