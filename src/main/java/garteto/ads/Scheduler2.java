package garteto.ads;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;

import garteto.util.Preconditions;

/**
 * Collects the signals of one request: every signal source is loaded at once, and when all are in,
 * each signal is applied to the target, which the future then gives.
 */
public final class Scheduler2<T> {
    public final Executor executor;
    public final Set<TaskSource<? extends Consumer<T>>> sources;

    public Scheduler2(Executor executor, Set<TaskSource<? extends Consumer<T>>> sources) {
        this.executor = executor;
        this.sources = sources;
    }

    public final ListenableFuture<T> schedule(final T target) {
        final ArrayList<ListenableFuture<? extends Consumer<T>>> futures = new ArrayList<>(this.sources.size());
        for (TaskSource<? extends Consumer<T>> source : this.sources) {
            futures.add(source.load());
        }
        return Preconditions.whenAll(futures).submit(() -> {
            for (ListenableFuture<? extends Consumer<T>> future : futures) {
                Consumer<T> signal = future.get();
                if (signal != null) {
                    signal.accept(target);
                }
            }
            return target;
        }, this.executor);
    }
}
