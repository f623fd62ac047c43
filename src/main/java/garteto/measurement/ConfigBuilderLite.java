/*
 * Builds LiteConfigMessage values starting from the shared default instance.
 */
package garteto.measurement;

public final class ConfigBuilderLite extends MessageBuilder<LiteConfigMessage, ConfigBuilderLite> implements MessageFactory {
    public ConfigBuilderLite() {
        super(LiteConfigMessage.DEFAULT_INSTANCE);
    }
}
