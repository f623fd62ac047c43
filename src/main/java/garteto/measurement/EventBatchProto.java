/*
 * Protocol-buffer style message holding two repeated message lists (SettingsMessage entries,
 * CounterMessage records) and two repeated long lists, read through count, index and list getters.
 * Fields start on shared empty lists, and the static clear helpers put them back there. The
 * runtime reaches the class through dynamicMethod and the DEFAULT_INSTANCE registered in the
 * static block.
 */
package garteto.measurement;

import java.util.List;

public final class EventBatchProto extends GeneratedMessageBase<EventBatchProto, IdsMessageBuilder> implements MessageFactory {
    public static final EventBatchProto DEFAULT_INSTANCE = new EventBatchProto();
    public ProtoList<SettingsMessage> entries_;
    public LongList longValues_;
    public LongList packedLongs_;
    public ProtoList<CounterMessage> records_;

    /**
     * All four fields start on shared empty singletons rather than fresh lists, so a writer must
     * swap in a mutable list before adding, as setEvent in EventProto does.
     */
    public EventBatchProto() {
        LongList longList = LongArrayList.EMPTY_LIST;
        this.packedLongs_ = longList;
        this.longValues_ = longList;
        ObjectArrayList objectArrayList = ObjectArrayList.EMPTY;
        this.entries_ = objectArrayList;
        this.records_ = objectArrayList;
    }

    /**
     * Casts the runtime's builder to IdsMessageBuilder, the builder type named in the class's
     * generic parameters.
     */
    public static IdsMessageBuilder newBuilder() {
        return (IdsMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    /**
     * Resets by pointing the field back at the shared empty list, not by clearing in place, so a
     * list a caller already holds keeps its elements.
     */
    public static void clearLongValues(EventBatchProto eventBatchProto) {
        eventBatchProto.longValues_ = LongArrayList.EMPTY_LIST;
    }

    public static void clearPackedLongs(EventBatchProto eventBatchProto) {
        eventBatchProto.packedLongs_ = LongArrayList.EMPTY_LIST;
    }

    public final int getEntriesCount() {
        return this.entries_.size();
    }

    public final SettingsMessage getEntry(int i) {
        return this.entries_.get(i);
    }

    // Answers the proto runtime's requests, selected by method number.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The request number is shifted down by one. Example: method 1 reaches case 0 and the byte
        // 1, method 4 a fresh empty message, method 5 a builder, method 6 the default instance,
        // and 2 or any number outside 1 to 6 gives null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                // The object table names SettingsMessage and CounterMessage as element classes of
                // the repeated message fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", SettingsMessage.class, "", CounterMessage.class});
            case 3:
                return new EventBatchProto();
            case 4:
                return new IdsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getRecordsCount() {
        return this.records_.size();
    }

    public final CounterMessage getRecord(int i) {
        return this.records_.get(i);
    }

    public final int getLongValuesCount() {
        return this.longValues_.size();
    }

    static {
        // Runs after DEFAULT_INSTANCE is built, since static initializers go in textual order, so
        // the map never receives null here.
        GeneratedMessageBase.defaultInstances.put(EventBatchProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the field itself, not a copy.
     */
    public final List<Long> getPackedLongsList() {
        return this.packedLongs_;
    }

    public final List<SettingsMessage> getEntriesList() {
        return this.entries_;
    }

    public final List<CounterMessage> getRecordsList() {
        return this.records_;
    }

    public final List<Long> getLongValuesList() {
        return this.longValues_;
    }
}
