package garteto.measurement;

/**
 * Every member throws a NullPointerException instead of returning a value.
 */
public final class UnsupportedSchema implements Schema {
    @Override
    public final int getMode() {
        throw null;
    }

    @Override
    public final boolean isFlagSet() {
        throw null;
    }

    @Override
    public final SchemaMessage getMessage() {
        throw null;
    }
}
