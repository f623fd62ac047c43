package garteto.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskSubmitter<V> {
    public final boolean useDirectExecutor;
    public final ImmutableList<ListenableFuture<? extends V>> futures;

    // the last parameter only marks the constructor for the enclosing builder
    public TaskSubmitter(boolean bl, ImmutableList readOnlyList, TaskSubmitterAccess access) {
        this.useDirectExecutor = bl;
        this.futures = readOnlyList;
    }

    public final <C> ListenableFuture<C> submit(Callable<C> callable, Executor executor) {
        // Each call creates a new future sharing the same input futures and direct-executor flag.
        return new TaskFuture<>(this.futures, this.useDirectExecutor, executor, callable);
    }
}
