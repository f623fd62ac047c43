package garteto.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TaskLogListener implements TaskEventListener {
    public final EventParams sink;
    public final Map<CacheEvent, String> labelsByKey;
    public final Map<CacheEvent, String> labelsById;

    /**
     * If several entries share an id or key, the last one iterated wins, so the set's order
     * decides.
     */
    public TaskLogListener(Set<CandidatePair> set, EventParams eventParams) {
        this.sink = eventParams;
        this.labelsById = new HashMap<>();
        this.labelsByKey = new HashMap<>();
        for (CandidatePair entry : set) {
            this.labelsById.put(entry.primary, entry.label);
            Map<CacheEvent, String> map = this.labelsByKey;
            CacheEvent key = entry.secondary;
            String label = entry.label;
            map.put(key, label);
        }
    }

    @Override
    public final void onTaskSucceeded(CacheEvent event, String taskName) {
        EventParams sink = this.sink;
        String name = String.valueOf(taskName);
        sink.log(name.length() != 0 ? "task.".concat(name) : new String("task."), "s.");
        // A label is logged only when the event was given as a key in the constructor's entries.
        if (this.labelsByKey.containsKey(event)) {
            EventParams labelSink = this.sink;
            String label = String.valueOf((String)this.labelsByKey.get(event));
            labelSink.log(label.length() != 0 ? "label.".concat(label) : new String("label."), "s.");
        }
    }

    @Override
    public final void onTaskFailed(CacheEvent event, String taskName, Throwable throwable) {
        EventParams sink = this.sink;
        String name = String.valueOf(taskName);
        sink.log(name.length() != 0 ? "task.".concat(name) : new String("task."), "f.");
        if (this.labelsByKey.containsKey(event)) {
            EventParams labelSink = this.sink;
            String label = String.valueOf((String)this.labelsByKey.get(event));
            labelSink.log(label.length() != 0 ? "label.".concat(label) : new String("label."), "f.");
        }
    }

    @Override
    public final void onTaskCreated(CacheEvent event, String taskName) {
    }

    @Override
    public final void onTaskStarted(CacheEvent event, String taskName) {
        EventParams sink = this.sink;
        String name = String.valueOf(taskName);
        sink.add(name.length() != 0 ? "task.".concat(name) : new String("task."));
        if (this.labelsById.containsKey(event)) {
            EventParams labelSink = this.sink;
            String label = String.valueOf((String)this.labelsById.get(event));
            labelSink.add(label.length() != 0 ? "label.".concat(label) : new String("label."));
        }
    }
}
