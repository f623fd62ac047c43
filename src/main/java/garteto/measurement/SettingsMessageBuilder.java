/*
 * Builder for SettingsMessage that starts from its default instance. The marker constructor
 * ignores its argument and behaves like the no-argument one.
 */
package garteto.measurement;

public final class SettingsMessageBuilder extends MessageBuilder<SettingsMessage, SettingsMessageBuilder> implements MessageFactory {
    public SettingsMessageBuilder() {
        super(SettingsMessage.DEFAULT_INSTANCE);
    }

    public SettingsMessageBuilder(MessageMarker marker) {
        super(SettingsMessage.DEFAULT_INSTANCE);
    }
}
