package garteto.ads;

import garteto.util.Preconditions;

public final class FailureForwarder implements AsyncFunction {
    public final ResultCallback7 completer;

    @Override
    public final ListenableFuture apply(Object obj) {
        this.completer.onFailure((Throwable) obj);
        return Preconditions.immediateFuture((Object) null);
    }

    public FailureForwarder(ResultCallback7 resultCallback7) {
        this.completer = resultCallback7;
    }
}
