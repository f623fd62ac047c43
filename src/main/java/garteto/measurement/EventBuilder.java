/*
 * Builds a BatchRecord message: getters read the wrapped instance, and each setter delegates to
 * BatchRecord's static helpers or sets fields directly. Every mutating method first calls
 * makeMutableCopy when isBuilt is set and then clears the flag, so only the first change after a
 * build makes the copy. Scalar setters also raise a presence bit in bitField next to the value.
 */
package garteto.measurement;

import java.util.Collections;
import java.util.List;

public final class EventBuilder extends MessageBuilder<BatchRecord, EventBuilder> implements MessageFactory {
    public EventBuilder() {
        super(BatchRecord.defaultInstance);
    }

    public final List<PropertyNode> getItemsList() {
        // Read-only view; changes go through setItems, removeItems or setType.
        return Collections.unmodifiableList(((BatchRecord) this.instance).records);
    }

    public final int getItemsCount() {
        return ((BatchRecord) this.instance).records.size();
    }

    public final PropertyNode getItems(int i) {
        return ((BatchRecord) this.instance).records.get(i);
    }

    public final EventBuilder setItems(int index, PropertyNode value) {
        // Copy before changing an already built instance; clearing isBuilt lets the next setter
        // write straight to the copy.
        if (this.isBuilt) {
            this.makeMutableCopy();
            this.isBuilt = false;
        }
        BatchRecord.setRecord((BatchRecord) this.instance, index, value);
        return this;
    }

    public final EventBuilder removeItems(int index) {
        if (this.isBuilt) {
            this.makeMutableCopy();
            this.isBuilt = false;
        }
        BatchRecord.removeRecord((BatchRecord) this.instance, index);
        return this;
    }

    public final String getName() {
        return ((BatchRecord) this.instance).name;
    }

    public final EventBuilder setName(String value) {
        if (this.isBuilt) {
            this.makeMutableCopy();
            this.isBuilt = false;
        }
        BatchRecord.setName((BatchRecord) this.instance, value);
        return this;
    }

    public final long getTimestampMicros() {
        return ((BatchRecord) this.instance).startTime;
    }

    public final EventBuilder setTimestampMicros(long value) {
        if (this.isBuilt) {
            this.makeMutableCopy();
            this.isBuilt = false;
        }
        BatchRecord batchRecord = (BatchRecord) this.instance;
        // Bit 2 marks startTime as set; setDurationMicros uses bit 4 for endTime.
        batchRecord.bitField |= 2;
        batchRecord.startTime = value;
        return this;
    }

    public final long getDurationMicros() {
        return ((BatchRecord) this.instance).endTime;
    }

    public final EventBuilder setDurationMicros(long value) {
        if (this.isBuilt) {
            this.makeMutableCopy();
            this.isBuilt = false;
        }
        BatchRecord batchRecord = (BatchRecord) this.instance;
        batchRecord.bitField |= 4;
        batchRecord.endTime = value;
        return this;
    }

    public final EventBuilder setType(TrackerBuilder builder) {
        if (this.isBuilt) {
            this.makeMutableCopy();
            this.isBuilt = false;
        }
        // Calls builder.build() at this moment and hands the result to BatchRecord.addRecord.
        BatchRecord.addRecord((BatchRecord) this.instance, builder.build());
        return this;
    }

    /**
     * The token argument is ignored; this behaves like the no-argument constructor.
     */
    public EventBuilder(MessageMarker token) {
        super(BatchRecord.defaultInstance);
    }
}
