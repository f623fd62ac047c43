package garteto.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One native ad load of AdLoader3: the future of its items, the executor its chained steps run on,
 * and whether it has finished (AdLoader3.canShow).
 */
public final class NativeLoadTask {
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final ListenableFuture result;
    public volatile boolean done;

    public NativeLoadTask(Executor executor, ScheduledExecutorService scheduler, ListenableFuture result) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.result = result;
    }

    public static void finish(NativeLoadTask task) {
        task.done = true;
    }
}
