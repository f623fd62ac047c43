package garteto.ads;

import java.util.Set;

/** Hands the task graph's task events on to the task loggers, each on its own executor. */
public final class TaskEventEmitter extends ListenerRegistry<TaskEventListener> implements TaskService {
    public TaskEventEmitter(Set<ExecutorHolder<TaskEventListener>> loggers) {
        super(loggers);
    }

    @Override
    public final void onCreated(SwitchParams task) {
        notifyListeners(new DispatchConsumer(task));
    }

    @Override
    public final void onEvent(SwitchParams task) {
        notifyListeners(new SwitchAction(task));
    }

    @Override
    public final void onSuccess(SwitchParams task) {
        notifyListeners(new PendingBindingAction(task));
    }

    @Override
    public final void onFailure(SwitchParams task, Throwable error) {
        notifyListeners(new FailureNotifier(task, error));
    }
}
