package garteto.ads;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import garteto.core.ServiceContainer;

/**
 * Collects timed entries and parameters for an action and builds an {@link EventTiming} from them.
 */
@Deprecated
@ParametersAreNonnullByDefault
public final class EventTimingBuilder {

  /** The builder of this timing's parent event. */
  public EventTimingBuilder parent;

  /**
   * Guarded by lock and emptied by build(), so each entry is reported once at most.
   */
  public final List<PendingEntry> pendingEntries = new LinkedList<>();

  public final Map<String, String> params = new LinkedHashMap<>();

  public final Object lock = new Object();

  /** Whether params may be added to this instance. */
  public final boolean enabled;

  public EventTimingBuilder(String token, String key) {
    enabled = true;
    params.put("action", token);
    params.put("ad_format", key);
  }

  /** Adds one {@link PendingEntry} per name, all with the given parent and time. */
  public final boolean addEntries(PendingEntry parent, long time, String... names) {
    synchronized (lock) {
      for (String name : names) {
        pendingEntries.add(new PendingEntry(time, name, parent));
      }
      return true;
    }
  }

  /** Builds an {@link EventTiming} from the added entries and clears them. */
  public final EventTiming build() {
    // The flag is read once per build, before the lock is taken.
    boolean enableExtraInfo =
        ServiceLocator.instance.handler.get(AdFlags3.timingFlag).booleanValue();
    StringBuilder timings = new StringBuilder();
    String firstTickAttribution = null;
    Map<Long, StringBuilder> tickNames = new HashMap<>();
    synchronized (lock) {
      for (PendingEntry entry : pendingEntries) {
        long timestamp = entry.timestamp;
        String name = entry.name;
        PendingEntry parent = entry.parent;

        // Skip entries without a parent or with a missing timestamp
        if (parent == null || timestamp <= 0) {
          continue;
        }

        // Add timing to the buffer
        long timingDelta = timestamp - parent.timestamp;
        timings.append(name).append('.').append(timingDelta).append(',');
        // Group entry names by their parent's timestamp when enabled.
        if (enableExtraInfo) {
          // Names sharing a parent timestamp are joined with '+', as in "a+b".
          if (tickNames.containsKey(parent.timestamp)) {
            tickNames.get(parent.timestamp).append('+').append(name);
          } else {
            tickNames.put(parent.timestamp, new StringBuilder(name));
          }
        }
      }
      // The list is cleared even when every entry was skipped.
      pendingEntries.clear();
      if (!TextUtils.isEmpty(firstTickAttribution)) {
        timings.append(firstTickAttribution);
      } else if (timings.length() > 0) {
        // Trim trailing ','
        timings.setLength(timings.length() - 1);
      }
      StringBuilder tickAttributions = new StringBuilder();
      if (enableExtraInfo) {
        // The map is a HashMap, so the order of groups in the attributions is unspecified.
        for (Map.Entry<Long, StringBuilder> namesPerTimestamp : tickNames.entrySet()) {
          tickAttributions
              .append(namesPerTimestamp.getValue())
              .append('.');
          long timestamp = namesPerTimestamp.getKey();
          // For example, parent 5000, elapsedRealtime 8000 and now 100000 give 5000 - 8000 +
          // 100000 = 97000.
          long now = ServiceContainer.instance.sink.currentTimeMillis();
          // Shift the elapsed-time timestamp to wall-clock time
          tickAttributions
              .append(timestamp - ServiceContainer.instance.sink.elapsedRealtime() + now)
              .append(',');
        }
        // Trim the trailing ','
        if (tickAttributions.length() > 0) {
          tickAttributions.setLength(tickAttributions.length() - 1);
        }
      }
      // Attributions are null when the flag is off, and empty when it is on but nothing was
      // grouped.
      return new EventTiming(
          /* event= */ timings.toString(),
          enableExtraInfo ? /* attributions= */ tickAttributions.toString() : null);
    }
  }

  /** Merges a value into the param with the given key using the registered transform. */
  public final void addParam(String key, String value) {
    // Empty values are ignored, and a disabled builder never changes params.
    if (!enabled || TextUtils.isEmpty(value)) {
      return;
    }
    CsiReporter transformRegistry = ServiceContainer.instance.timer.getCsiReporter();
    // Without a current registry, the value is dropped.
    if (transformRegistry == null) {
      return;
    }
    synchronized (lock) {
      StringTransform trans = transformRegistry.transforms.get(key);
      if (trans == null) {
        trans = StringTransform.PLAIN;
      }
      // On the first add for a key, the transform receives null as the existing value.
      params.put(key, trans.transform(params.get(key), value));
    }
  }

  public final Map<String, String> getParams() {
    // Combines with the parent's params when a registry and a parent are present.
    synchronized (lock) {
      CsiReporter registry = ServiceContainer.instance.timer.getCsiReporter();
      if (registry == null || parent == null) {
        // Returns the live map, so later addParam calls show up to the caller.
        return params;
      }
      // Recurses up the parent chain, taking each parent's lock while this lock is held.
      return registry.apply(params, parent.getParams());
    }
  }
}
