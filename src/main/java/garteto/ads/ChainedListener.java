package garteto.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import garteto.util.CommonUtils;

/**
 * Passes a finished future's outcome to the callback; each run ends in exactly one set or
 * setException call.
 */
public final class ChainedListener<V> implements Runnable
{
    public final Future<V> future;
    public final CompletionCallback<? super V> callback;
    
    public ChainedListener(final Future<V> future, final CompletionCallback<? super V> callback) {
        this.future = future;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        // A failure reported directly by the future is passed on as it is, and no value is read.
        if (this.future instanceof FailureAwareFuture) {
            final Throwable failure = CommonUtils.getFailure((FailureAwareFuture)this.future);
            if (failure != null) {
                this.callback.setException(failure);
                return;
            }
        }
        final Object value;
        try {
            value = CommonUtils.getValue(this.future);
        }
        catch (ExecutionException ex) {
            this.callback.setException(ex.getCause());
            return;
        }
        catch (RuntimeException | Error ex) {
            this.callback.setException(ex);
            return;
        }
        this.callback.set((V) value);
    }
    
    @Override
    public final String toString() {
        final ObjectDescriber describer = new ObjectDescriber(ChainedListener.class.getSimpleName(), null);
        final CompletionCallback<? super V> callback = this.callback;
        // append the callback as an unnamed entry
        final DescriberEntry entry = new DescriberEntry(null);
        describer.tail.next = entry;
        describer.tail = entry;
        entry.value = callback;
        return describer.toString();
    }
}
