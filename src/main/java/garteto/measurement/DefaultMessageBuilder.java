/*
 * Passes ExpressionComparison.DEFAULT_INSTANCE to the MessageBuilder constructor and adds nothing
 * else.
 */
package garteto.measurement;

public final class DefaultMessageBuilder extends MessageBuilder<ExpressionComparison, DefaultMessageBuilder> implements MessageFactory {
    public DefaultMessageBuilder() {
        super(ExpressionComparison.DEFAULT_INSTANCE);
    }
}
