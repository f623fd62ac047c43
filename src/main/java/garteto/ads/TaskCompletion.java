package garteto.ads;

import garteto.core.ServiceContainer;

/**
 * Posted on the main thread when an ImportTask2 ends: takes it out of the shared task list.
 */
public final class TaskCompletion implements Runnable {
    public final ImportTask2 task;

    public TaskCompletion(ImportTask2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ServiceContainer.instance.extension.entries.remove(this.task);
    }
}
