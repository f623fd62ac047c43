package garteto.ads;

/**
 * One step of the native ad chain: hands the previous item's ad (if any) to the delegate, then
 * goes on with the next item.
 */
public final class NextStep implements AsyncFunction {
    public final NativeLoadTask task;
    public final FutureCallback delegate;
    public final ListenableFuture next;

    public NextStep(NativeLoadTask task, FutureCallback delegate, ListenableFuture next) {
        this.task = task;
        this.delegate = delegate;
        this.next = next;
    }

    @Override
    public final ListenableFuture apply(Object previous) {
        if (previous != null) {
            this.delegate.onSuccess(previous);
        }
        return this.next;
    }
}
