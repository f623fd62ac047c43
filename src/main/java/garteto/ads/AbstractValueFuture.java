package garteto.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Completes with the values of all its input futures, in input order: the first failure fails it,
 * a cancelled input cancels it, and cancelling it cancels the inputs. Each input reports through
 * an ImportTask.
 */
public abstract class AbstractValueFuture<V, C> extends TimedFuture<C> {
    public ImmutableList<? extends ListenableFuture<? extends V>> inputs;
    public List<V> values;
    public final AtomicInteger remaining;

    public AbstractValueFuture(ImmutableList<? extends ListenableFuture<? extends V>> inputs) {
        this.inputs = inputs;
        this.values = new ArrayList<>(Collections.<V>nCopies(inputs.size(), null));
        this.remaining = new AtomicInteger(inputs.size());
    }

    /** Starts listening to the inputs; with none, completes at once with the empty list. */
    public final void init() {
        ImmutableList<? extends ListenableFuture<? extends V>> futures = this.inputs;
        if (futures.isEmpty()) {
            finish(this.values);
            return;
        }
        int index = 0;
        for (ListenableFuture<? extends V> input : futures) {
            input.addListener(new ImportTask(this, ChainableFuture.wrap(input), index++), DirectExecutor.INSTANCE);
        }
    }

    /** Stores the value of the done input at its index, or fails this future with its failure. */
    @SuppressWarnings("unchecked")
    public final void collectInput(int index, Future<? extends V> input) {
        Object outcome = outcomeOf((ListenableFuture<?>) input);
        if (outcome instanceof Failure) {
            setException(((Failure) outcome).exception);
            return;
        }
        List<V> slots = this.values;
        if (slots != null) {
            slots.set(index, outcome == NULL ? null : (V) outcome);
        }
    }

    /** Called once per input; after the last one the collected values are the result. */
    public final void releaseInputs() {
        if (this.remaining.decrementAndGet() == 0) {
            List<V> slots = this.values;
            if (slots != null) {
                finish(slots);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void finish(List<V> slots) {
        set((C) Collections.unmodifiableList(new ArrayList<>(slots)));
    }

    @Override
    public final void afterDone() {
        ImmutableList<? extends ListenableFuture<? extends V>> pending = this.inputs;
        this.inputs = null;
        this.values = null;
        if (pending != null && isCancelled()) {
            boolean interrupted = wasInterrupted();
            for (ListenableFuture<? extends V> input : pending) {
                input.cancel(interrupted);
            }
        }
    }
}
