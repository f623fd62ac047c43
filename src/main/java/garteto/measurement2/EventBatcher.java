/*
 * Collects serialized records and their timestamps into one batch, taking a record only if it
 * falls in the first record's hour and keeps the running size under a flag limit.
 */
package garteto.measurement2;

import garteto.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

import garteto.measurement.BatchRecord;
import garteto.measurement.Session;

public final class EventBatcher {
    public List<BatchRecord> events;
    public List<Long> timestamps;
    public long totalSize;
    public final AppContext settings;
    public Session session;

    public EventBatcher(AppContext appContext) {
        this.settings = appContext;
    }

    /**
     * Returns true while more records may follow; false means the record was rejected, or was
     * stored but reached the count limit (with maxEventCount 3 the third add stores and returns
     * false).
     */
    public final boolean addEvent(long timestamp, BatchRecord record) {
        Preconditions.checkNotNull(record);
        if (this.events == null) {
            this.events = new ArrayList<>();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList<>();
        }
        // Only events from the same hour are batched together
        if (this.events.size() > 0 && this.events.get(0).startTime / 1000 / 60 / 60 != record.startTime / 1000 / 60 / 60) {
            return false;
        }
        long totalSize = this.totalSize + record.getSerializedSize();
        this.settings.refresh();
        // A rejected record leaves totalSize and both lists untouched; a negative flag clamps to
        // 0, refusing any record of non-negative size.
        if (totalSize >= Math.max(0, Flags.maxBatchSize.getValue(null).intValue())) {
            return false;
        }
        this.totalSize = totalSize;
        this.events.add(record);
        this.timestamps.add(Long.valueOf(timestamp));
        int size = this.events.size();
        this.settings.refresh();
        return size < Math.max(1, Flags.maxEventCount.getValue(null).intValue());
    }
}
