package garteto.ads;

/** A future that can give its failure without waiting: the cause if it failed, else null. */
public interface FailureAwareFuture {
    Throwable failure();
}
