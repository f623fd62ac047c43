/*
 * Protobuf-style message holding a version, several boolean flags, a name and a list of
 * ConfigMessage2 items, with one shared default instance registered when the class loads.
 * dynamicMethod dispatches framework operations by number. setItem copies the item list before its
 * first write when the list is immutable.
 */
package garteto.measurement;

public final class ConfigMessage extends GeneratedMessageBase<ConfigMessage, ConfigBuilder2> implements MessageFactory {
    public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    public int bitField0_;
    public int version_;
    public boolean active_;
    public ExpressionComparison config_;
    public boolean paused_;
    public boolean nativeFlag_;
    public boolean enabled_;
    public String name_ = "";
    public ProtoList<ConfigMessage2> items_ = (ProtoList<ConfigMessage2>) (ProtoList) ObjectArrayList.EMPTY;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Operation numbers are one-based: 1 returns the initialized byte 1, 3 the message info, 4
        // a new instance, 5 a new builder and 6 the default instance. 2 and any other number
        // return null.
        int op = method - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            Object[] objects = {"", "", "", "", ConfigMessage2.class, "", "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else if (op == 3) {
            return new ConfigMessage();
        } else {
            if (op == 4) {
                return new ConfigBuilder2(null);
            }
            if (op != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Field presence is tracked in bitField0_: the bit with value 8 is tested here, and the bit
     * with value 1 is tested by hasName.
     */
    public final boolean hasImport() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean isNative() {
        return this.nativeFlag_;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getVersion() {
        return this.version_;
    }

    public static ConfigBuilder2 newBuilder() {
        return (ConfigBuilder2) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static void setItem(ConfigMessage configMessage, int i, ConfigMessage2 configMessage2) {
        // getClass() throws NullPointerException for a null item before the list is touched.
        configMessage2.getClass();
        ProtoList<ConfigMessage2> protoList = configMessage.items_;
        if (!protoList.isMutable()) {
            configMessage.items_ = GeneratedMessageBase.makeMutableList(protoList);
        }
        configMessage.items_.set(i, configMessage2);
    }

    static {
        GeneratedMessageBase.defaultInstances.put(ConfigMessage.class, DEFAULT_INSTANCE);
    }
}
