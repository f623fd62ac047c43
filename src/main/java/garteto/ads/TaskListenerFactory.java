package garteto.ads;

import java.util.Set;

/** Makes the task graph's listener over the set of task loggers. */
public final class TaskListenerFactory implements Provider {
    public final Provider2<Set<ExecutorHolder<TaskEventListener>>> loggers;

    public TaskListenerFactory(Provider2<Set<ExecutorHolder<TaskEventListener>>> loggers) {
        this.loggers = loggers;
    }

    @Override
    public final Object get() {
        return new TaskEventEmitter(this.loggers.get());
    }
}
