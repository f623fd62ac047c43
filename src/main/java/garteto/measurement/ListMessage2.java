/*
 * Message type with a mode field that defaults to 1 and a repeated EventRecord field that starts
 * as the shared empty ObjectArrayList. The class registers itself as its type's default instance
 * at class load.
 */
package garteto.measurement;

public final class ListMessage2 extends GeneratedMessageBase<ListMessage2, ListMessage2Builder> implements MessageFactory {
    public static final ListMessage2 DEFAULT_INSTANCE = new ListMessage2();
    public int bitField0;
    public int mode = 1;

    public ProtoList<EventRecord> items = (ProtoList<EventRecord>) (ProtoList) ObjectArrayList.EMPTY;

    static {
        GeneratedMessageBase.defaultInstances.put(ListMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The schema object table passes ProvisioningCheck.INSTANCE and the EventRecord
                // class alongside the field strings.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProvisioningCheck.INSTANCE, "", EventRecord.class});
            case 3:
                return new ListMessage2();
            case 4:
                return new ListMessage2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
