/*
 * A generated-style message. Its default instance is created and registered in
 * GeneratedMessageBase.defaultInstances when the class initializes. dynamicMethod answers the
 * runtime's numbered requests: the message info, new instances, builders and the default instance.
 */
package garteto.measurement;

/**
 * One entry of an EventBatchProto's timestamp list: an index and its long value (both with
 * presence bits in bitField), built through SettingsMessageBuilder.
 */
public final class SettingsMessage extends GeneratedMessageBase<SettingsMessage, SettingsMessageBuilder> implements MessageFactory {
    public static final SettingsMessage DEFAULT_INSTANCE;
    public int bitField;
    public int index;
    public long value;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        // Registration in the static block lets a lookup by class find the instance once the class
        // has loaded.
        GeneratedMessageBase.defaultInstances.put(SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        // Codes 1 and 3 to 6 map to cases 0 and 2 to 5; for example, 4 gives a new
        // SettingsMessage. Code 2 and all other codes return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
