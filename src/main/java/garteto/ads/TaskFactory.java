package garteto.ads;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class TaskFactory {
    public final TaskScheduler scheduler;
    public final Object tag;

    public TaskFactory(TaskScheduler scheduler, Object tag, AdsPlaceholder adsPlaceholder) {
        this.scheduler = scheduler;
        this.tag = tag;
    }

    public final <O> TaskResult<O> submit(Callable<O> callable, ListenableExecutorService executorService) {
        return new TaskResult<>(this.scheduler, this.tag, TaskScheduler.DEFAULT_MODE, Collections.emptyList(), executorService.submitCallable(callable));
    }

    public final <O> TaskResult<O> submitTask(ListenableFuture<O> future) {
        return new TaskResult<>(this.scheduler, this.tag, TaskScheduler.DEFAULT_MODE, Collections.emptyList(), future);
    }
}
