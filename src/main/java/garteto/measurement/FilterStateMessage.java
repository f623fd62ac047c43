package garteto.measurement;

/**
 * One audience's filter state as FilterStateBuilder writes it: the audience id, whether the state
 * is new, the batch built now and the batch restored from before (each with its bit in bitField).
 */
public final class FilterStateMessage extends GeneratedMessageBase<FilterStateMessage, FilterStateMessageBuilder> implements MessageFactory {
    public static final FilterStateMessage DEFAULT_INSTANCE;
    public int bitField;
    public int id;
    public EventBatchProto batch;
    public EventBatchProto aggregate;
    public boolean enabled;

    static {
        FilterStateMessage filterStateMessage = new FilterStateMessage();
        DEFAULT_INSTANCE = filterStateMessage;
        GeneratedMessageBase.defaultInstances.put(FilterStateMessage.class, filterStateMessage);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new FilterStateMessage();
            case 4:
                return new FilterStateMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
