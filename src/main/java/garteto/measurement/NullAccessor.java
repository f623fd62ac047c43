/*
 * Casts to ProtoMessage and reads its extensions, so a non-ProtoMessage argument fails with
 * ClassCastException first.
 */
package garteto.measurement;

public final class NullAccessor extends ExtensionFinder {
    @Override
    public final FieldSet getExtensions(Object message) {
        FieldSet extensions = ((ProtoMessage) message).extensions;
        // Always fails with a NullPointerException.
        throw null;
    }
}
