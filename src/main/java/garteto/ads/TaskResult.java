package garteto.ads;

import java.util.List;
import java.util.concurrent.TimeUnit;

import garteto.util.Preconditions;

/** A task of the task graph being built: its name, the input it waits on and its pending result. */
public final class TaskResult<O> {
    public final TaskScheduler scheduler;
    public final Object tag;
    public final String name;
    public final ListenableFuture<?> dependency;
    public final List<ListenableFuture<?>> listeners;
    public final ListenableFuture<O> pending;

    public TaskResult(TaskScheduler scheduler, Object tag, ListenableFuture<?> dependency, List<ListenableFuture<?>> listeners, ListenableFuture<O> pending) {
        this(scheduler, tag, null, dependency, listeners, pending);
    }

    public TaskResult(TaskScheduler scheduler, Object tag, String name, ListenableFuture<?> dependency, List<ListenableFuture<?>> listeners, ListenableFuture<O> pending) {
        this.scheduler = scheduler;
        this.tag = tag;
        this.name = name;
        this.dependency = dependency;
        this.listeners = listeners;
        this.pending = pending;
    }

    /** Goes on with the next step of the task when its result is in. */
    public final <T> TaskResult<T> withConfig(AsyncFunction<? super O, T> next) {
        return new TaskResult<>(this.scheduler, this.tag, this.name, this.dependency, this.listeners,
                FutureUtils.transformAsync(this.pending, next, this.scheduler.executor));
    }

    /** Fails the task with a TimeoutException when it is not done in time. */
    public final TaskResult<O> withTimeout(long time, TimeUnit unit) {
        return new TaskResult<>(this.scheduler, this.tag, this.name, this.dependency, this.listeners,
                Preconditions.withTimeout(this.pending, time, unit, this.scheduler.scheduledExecutor));
    }

    /** Makes the task and tells the listener of it: now, when its input is done, and when it ends. */
    public final SwitchParams<O> build() {
        String taskName = this.name != null ? this.name : String.valueOf(this.tag);
        final SwitchParams<O> task = new SwitchParams<>(this.tag, taskName, this.pending);
        final TaskService callback = this.scheduler.callback;
        callback.onCreated(task);
        this.dependency.addListener(new DispatchTask2(this, task), DirectExecutor.INSTANCE);
        task.addListener(() -> {
            try {
                task.get();
                callback.onSuccess(task);
            } catch (java.util.concurrent.ExecutionException e) {
                callback.onFailure(task, e.getCause());
            } catch (Throwable t) {
                callback.onFailure(task, t);
            }
        }, DirectExecutor.INSTANCE);
        return task;
    }
}
