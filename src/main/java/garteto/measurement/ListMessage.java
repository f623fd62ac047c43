/*
 * Protobuf-style message with a name and a list of ConfigMessage3 items. Its default instance is
 * created and registered in the shared default-instance map when the class loads.
 */
package garteto.measurement;

public final class ListMessage extends GeneratedMessageBase<ListMessage, ListMessageBuilder> implements MessageFactory {
    public static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    public int bitField0_;
    public String name_ = "";
    public ProtoList<ConfigMessage3> items_ = (ProtoList<ConfigMessage3>) (ProtoList) ObjectArrayList.EMPTY;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Uses the same one-based numbering as the other messages: 1 is the initialized flag, 3
        // the message info, 4 a new instance, 5 a new builder and 6 the default. Any other number
        // returns null.
        int op = method - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            Object[] objects = {"", "", "", ConfigMessage3.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else if (op == 3) {
            return new ListMessage();
        } else {
            if (op == 4) {
                return new ListMessageBuilder();
            }
            if (op != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static {
        GeneratedMessageBase.defaultInstances.put(ListMessage.class, DEFAULT_INSTANCE);
    }
}
