/*
 * Builds ConfigMessage values starting from its default instance.
 */
package garteto.measurement;

public final class ConfigBuilder2 extends MessageBuilder<ConfigMessage, ConfigBuilder2> implements MessageFactory {
    /**
     * The argument is ignored, so both constructors start from the same default.
     */
    public ConfigBuilder2(MessageMarker defaultInstanceForType) {
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
    public ConfigBuilder2() {
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
}
