/*
 * Builds ConsentMessage values starting from the default instance; the getters read name and count
 * from the message the builder currently holds.
 */
package garteto.measurement;

public final class FieldsBuilder extends MessageBuilder<ConsentMessage, FieldsBuilder> implements MessageFactory
{
    public FieldsBuilder() {
        super(ConsentMessage.DEFAULT_INSTANCE);
    }
    
    public final String getName() {
        return ((ConsentMessage)super.instance).name;
    }
    
    public final int getNumber() {
        return ((ConsentMessage)super.instance).count;
    }
    
    public FieldsBuilder(final MessageMarker access) {
        super(ConsentMessage.DEFAULT_INSTANCE);
    }
}
