package garteto.measurement;

public final class NullAccessor extends ExtensionFinder {
    @Override
    public final UnknownFieldSet2 getExtensions(Object message) {
        UnknownFieldSet2 unknownFields = ((ProtoMessage) message).unknownFields2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
