/*
 * Creates TaskResult objects that share this factory's scheduler and tag and always use
 * TaskScheduler.DEFAULT_MODE. submit runs a callable on a given executor. submitTask wraps a
 * future that already exists. then waits on the inputs list and runs on the scheduler's own
 * executor.
 */
package garteto.ads;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import garteto.util.Preconditions;

public final class TaskFactory {
    public final TaskScheduler scheduler;
    public final Object tag;
    /** The futures a task made by then() waits on. */
    public List<ListenableFuture<?>> inputs = Collections.emptyList();

    public TaskFactory(TaskScheduler scheduler, Object tag, AdsPlaceholder adsPlaceholder) {
        this.scheduler = scheduler;
        this.tag = tag;
    }

    public final <O> TaskResult<O> submit(Callable<O> callable, ListenableExecutorService executorService) {
        // Records no inputs. The future comes from the caller-supplied executor, not the
        // scheduler's.
        return new TaskResult<>(this.scheduler, this.tag, TaskScheduler.DEFAULT_MODE, Collections.emptyList(), executorService.submitCallable(callable));
    }

    public final <O> TaskResult<O> submitTask(ListenableFuture<O> future) {
        // Adopts a ready-made future as-is, with an empty input list.
        return new TaskResult<>(this.scheduler, this.tag, TaskScheduler.DEFAULT_MODE, Collections.emptyList(), future);
    }

    /** The task's step, run once all its inputs are done. */
    public final <O> TaskResult<O> then(Callable<O> callable) {
        // With the default empty inputs, whenAll has nothing to wait for, so the callable is
        // submitted right away.
        return new TaskResult<>(this.scheduler, this.tag, TaskScheduler.DEFAULT_MODE, this.inputs, Preconditions.whenAll(this.inputs).submit(callable, this.scheduler.executor));
    }
}
