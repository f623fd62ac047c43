/*
 * Holds a message with a repeated list of ConfigMessage3 items and an optional Settings value, and
 * registers a shared default instance at class load. getSettings falls back to
 * Settings.DEFAULT_INSTANCE when the field is null, and dynamicMethod returns the byte 1, a
 * schema, a new message, a builder or the default instance.
 */
package garteto.measurement;

public final class SettingsMessage2 extends GeneratedMessageBase<SettingsMessage2, SettingsMessage2Builder> implements MessageFactory {
    public static final SettingsMessage2 DEFAULT_INSTANCE;
    public ProtoList<ConfigMessage3> items;
    public int bitField0;
    public Settings settings;

    public SettingsMessage2() {
        // Every new message starts with the shared ObjectArrayList.EMPTY list rather than a list
        // of its own.
        this.items = (ProtoList) ObjectArrayList.EMPTY;
    }

    static {
        SettingsMessage2 settingsStreamContainer = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsStreamContainer;
        GeneratedMessageBase.defaultInstances.put(SettingsMessage2.class, settingsStreamContainer);
    }

    public final Settings getSettings() {
        return this.settings == null ? Settings.DEFAULT_INSTANCE : this.settings;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        RawMessageInfo messageInfo;
        // Requests are shifted by one, so method 3 hits case 2 and builds the schema; method 2 and
        // any number outside 1 to 6 return null.
        switch (method - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objectInfoFields = new Object[] { "", "", ConfigMessage3.class, "" };
                    messageInfo =  new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfoFields);
                return messageInfo;
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
