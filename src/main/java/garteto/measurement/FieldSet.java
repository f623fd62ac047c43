package garteto.measurement;

/**
 * The extension fields of an extendable message, keyed by their descriptors (protobuf's FieldSet).
 */
public final class FieldSet<T extends EnumLiteMap<T>> {
}
