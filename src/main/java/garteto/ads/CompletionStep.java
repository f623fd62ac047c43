package garteto.ads;

/** The end of the native ad chain: hands over the last item's outcome and finishes the load. */
public final class CompletionStep implements FutureCallback {
    public final NativeLoadTask task;
    public final FutureCallback delegate;

    public CompletionStep(NativeLoadTask task, FutureCallback delegate) {
        this.task = task;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Object result) {
        if (result != null) {
            this.delegate.onSuccess(result);
        }
        NativeLoadTask.finish(this.task);
    }

    @Override
    public final void onFailure(Throwable th) {
        this.delegate.onFailure(th);
        NativeLoadTask.finish(this.task);
    }
}
