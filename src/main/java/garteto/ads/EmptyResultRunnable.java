package garteto.ads;

/** Reports a native ad load that produced no items as a no-fill failure. */
public final class EmptyResultRunnable implements Runnable {
    public final FutureCallback delegate;

    public EmptyResultRunnable(FutureCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        this.delegate.onFailure(new AdError(ErrorCode.NO_FILL));
    }
}
