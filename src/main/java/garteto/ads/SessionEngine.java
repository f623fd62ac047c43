package garteto.ads;

import java.util.Map;

/**
 * Logs the request events of the load stages it knows: when a stage's task starts, succeeds or
 * fails, the stage's will, did or failed event goes to the request logger.
 */
public final class SessionEngine implements TaskEventListener {
    public final ClockSource requestLogger;
    public final Map<CacheEvent, RequestEventGroup> stages;

    public SessionEngine(ClockSource requestLogger, Map<CacheEvent, RequestEventGroup> stages) {
        this.requestLogger = requestLogger;
        this.stages = stages;
    }

    @Override
    public final void onTaskStarted(CacheEvent task, String name) {
        if (this.stages.containsKey(task)) {
            this.requestLogger.logEvent(this.stages.get(task).willEvent);
        }
    }

    @Override
    public final void onTaskSucceeded(CacheEvent task, String name) {
        if (this.stages.containsKey(task)) {
            this.requestLogger.logEvent(this.stages.get(task).didEvent);
        }
    }

    @Override
    public final void onTaskFailed(CacheEvent task, String name, Throwable th) {
        if (this.stages.containsKey(task)) {
            this.requestLogger.logEvent(this.stages.get(task).failedEvent);
        }
    }

    @Override
    public final void onTaskCreated(CacheEvent task, String name) {
    }
}
