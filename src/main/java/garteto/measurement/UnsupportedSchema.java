package garteto.measurement;

/**
 * Provides a MessageInfo implementation covering the syntax, wire-format and default-instance
 * queries.
 */
public final class UnsupportedSchema implements MessageInfo {
    @Override
    public final int getSyntax() {
        throw null;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        throw null;
    }

    @Override
    public final MessageSource getDefaultInstance() {
        throw null;
    }
}
