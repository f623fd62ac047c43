/*
 * Protocol-buffer style message with name, origin, timestamp, count, enabled flag and four
 * repeated message lists. Lists start on one shared empty list, setEvent copies before writing,
 * and dynamicMethod plus the registered DEFAULT_INSTANCE serve the runtime.
 */
package garteto.measurement;

public final class EventProto extends GeneratedMessageBase<EventProto, StorageMessageBuilder> implements MessageFactory {
    public static final EventProto DEFAULT_INSTANCE = new EventProto();
    public int bitField;
    public int count_;
    public boolean enabled_;
    public ProtoList<ConsentMessage> events_;
    public ProtoList<AppInfoMessage> items_;
    public String name_;
    public String origin_;
    public ProtoList<EventParam> params_;
    public ProtoList<SettingsMessage2> tags_;
    public long timestampMicros_;

    public EventProto() {
        ObjectArrayList objectArrayList = ObjectArrayList.EMPTY;
        this.items_ = objectArrayList;
        this.events_ = objectArrayList;
        this.params_ = objectArrayList;
        this.name_ = "";
        this.origin_ = "";
        this.tags_ = objectArrayList;
    }

    /**
     * Bit 0 marks the name present, since name_ alone cannot tell an unset name from an explicit
     * empty one.
     */
    public final boolean hasName() {
        return (this.bitField & 1) != 0;
    }

    public final long getTimestampMicros() {
        return this.timestampMicros_;
    }

    // Answers the proto runtime's requests, selected by method number.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 3 gives info, 4 a new EventProto, 5 a StorageMessageBuilder, 6 the default
        // instance, and 2 or unknown numbers null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", AppInfoMessage.class, "", ConsentMessage.class, "", EventParam.class, "", "", "", SettingsMessage2.class});
            case 3:
                return new EventProto();
            case 4:
                return new StorageMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static void setEvent(EventProto eventProto, int i, ConsentMessage facadeMessage) {
        // getClass throws NullPointerException on a null message before the list is touched.
        facadeMessage.getClass();
        ProtoList<ConsentMessage> events = eventProto.events_;
        // The shared empty or frozen list is first copied into a mutable one; set then replaces
        // index i, which must already exist.
        if (!events.isMutable()) {
            eventProto.events_ = GeneratedMessageBase.makeMutableList(events);
        }
        eventProto.events_.set(i, facadeMessage);
    }

    static {
        GeneratedMessageBase.defaultInstances.put(EventProto.class, DEFAULT_INSTANCE);
    }

    public final int getTagCount() {
        return this.tags_.size();
    }
}
