/*
 * Holds a message with a config, metadata, a name string and an enabled flag, and registers one
 * shared default instance in GeneratedMessageBase.defaultInstances when the class loads. Presence
 * of config and metadata is tracked in bitField0, apart from whether the fields are null, and the
 * getters fall back to the other types' default instances so they never return null. dynamicMethod
 * answers the base class's numbered requests.
 */
package garteto.measurement;

public final class ConfigMessage2 extends GeneratedMessageBase<ConfigMessage2, ConfigMessage2Builder> implements MessageFactory {
    public static final ConfigMessage2 DEFAULT_INSTANCE;
    public ExpressionComparison config;
    public int bitField0;
    public boolean enabled;
    public Metadata metadata;
    public String name = "";

    static {
        ConfigMessage2 config_message2 = new ConfigMessage2();
        DEFAULT_INSTANCE = config_message2;
        GeneratedMessageBase.defaultInstances.put(ConfigMessage2.class, config_message2);
    }

    /**
     * Bit 1 marks config and bit 2 metadata; with bitField0 = 3 both has-methods return true.
     */
    public final boolean hasConfig() {
        return (this.bitField0 & 1) != 0;
    }

    public final ExpressionComparison getConfig() {
        return this.config == null ? ExpressionComparison.DEFAULT_INSTANCE : this.config;
    }

    public final boolean hasMetadata() {
        return (this.bitField0 & 2) != 0;
    }

    public final Metadata getMetadata() {
        return this.metadata == null ? Metadata.DEFAULT_INSTANCE : this.metadata;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        RawMessageInfo messageInfo;
        switch (method - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objectInfoFields = new Object[]{"", "", "", "", ""};
                messageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfoFields);
                return messageInfo;
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessage2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
