package garteto.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskSubmitter<V> {
    public final boolean allMustSucceed;
    public final ImmutableList<ListenableFuture<? extends V>> futures;

    // the last parameter only marks the constructor for the enclosing builder
    public TaskSubmitter(boolean bl, ImmutableList readOnlyList, TaskSubmitterAccess access) {
        this.allMustSucceed = bl;
        this.futures = readOnlyList;
    }

    public final <C> ListenableFuture<C> submit(Callable<C> callable, Executor executor) {
        // Each call creates a new future sharing the same input futures and allMustSucceed flag.
        return new TaskFuture<>(this.futures, this.allMustSucceed, executor, callable);
    }
}
