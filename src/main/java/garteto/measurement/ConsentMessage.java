/*
 * Message type with a name string, a count and two boolean fields, registered as its type's
 * default instance when the class loads. setName rejects null through str.getClass(), which throws
 * NullPointerException before anything is changed. Only after that check does it set bit 0 of
 * bitField0 and store the name.
 */
package garteto.measurement;

public final class ConsentMessage extends GeneratedMessageBase<ConsentMessage, FieldsBuilder> implements MessageFactory {
    public static final ConsentMessage DEFAULT_INSTANCE = new ConsentMessage();
    public int bitField0;
    public int count;
    public boolean enabled;
    public String name = "";
    public boolean required;

    static {
        GeneratedMessageBase.defaultInstances.put(ConsentMessage.class, DEFAULT_INSTANCE);
    }

    public static void setName(ConsentMessage consentMessage, String str) {
        str.getClass();
        consentMessage.bitField0 |= 1;
        consentMessage.name = str;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes start at 1. Code 1 yields (byte) 1, 3 the schema info, 4 a new instance, 5 a
        // builder and 6 the shared default instance; 2 and any other code yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ConsentMessage();
            case 4:
                return new FieldsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
