package garteto.ads;

import java.util.concurrent.TimeUnit;

import garteto.util.Preconditions;

/**
 * Passes a non-null config to the sink, then returns the future with a timeout applied.
 */
public final class TimeoutChainFunction implements AsyncFunction {
    public final TimeoutOwner owner;
    public final FutureCallback sink;
    public final ListenableFuture future;

    public TimeoutChainFunction(TimeoutOwner owner, FutureCallback sink, ListenableFuture future) {
        this.owner = owner;
        this.sink = sink;
        this.future = future;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Any input other than a AdPresenterBase throws ClassCastException here.
        AdPresenterBase configPartImpl = (AdPresenterBase) input;
        // A null input skips the sink but still returns the timed future. The timeout is read from
        // the flag on each call, in milliseconds.
        if (configPartImpl != null) {
            sink.accept(configPartImpl);
        }
        return Preconditions.withTimeout(
                future, TimeoutFlags.loadTimeoutMillis.get().longValue(), TimeUnit.MILLISECONDS, owner.scheduler);
    }
}
