package garteto.ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;

import garteto.util.Preconditions;

/**
 * The ad load's task graph: each step is a named task (E) whose future runs on the executor; the
 * listener is told when a task is created, starts, succeeds or fails.
 */
public class TaskScheduler<E> {
    /** The input of a task that waits on nothing. */
    public static final ListenableFuture<?> DEFAULT_MODE = Preconditions.immediateFuture(null);

    public final ListenableExecutorService executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final TaskService callback;

    public TaskScheduler(ListenableExecutorService executor, ScheduledExecutorService scheduledExecutor, TaskService callback) {
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
        this.callback = callback;
    }

    /** A task that waits on no input. */
    public final TaskFactory beginTask(E task) {
        return new TaskFactory(this, task, null);
    }

    /** A task that goes on from the given future. */
    public final <I> TaskResult<I> schedule(E task, ListenableFuture<I> input) {
        return new TaskResult<>(this, task, null, input, Collections.singletonList(input), input);
    }

    /** A task that waits on all the given inputs; its step is given with then(). */
    public final TaskFactory submit(E task, ListenableFuture<?>... inputs) {
        TaskFactory factory = new TaskFactory(this, task, null);
        factory.inputs = Arrays.asList(inputs);
        return factory;
    }
}
