package garteto.ads;

/**
 * Told, on its executor, when a task of an ad load's task graph is created, starts, succeeds or
 * fails.
 */
public interface TaskEventListener {
    void onTaskSucceeded(CacheEvent stage, String taskName);

    void onTaskFailed(CacheEvent stage, String taskName, Throwable th);

    void onTaskCreated(CacheEvent stage, String taskName);

    void onTaskStarted(CacheEvent stage, String taskName);
}
