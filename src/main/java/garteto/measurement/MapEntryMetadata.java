package garteto.measurement;

/**
 * Key and value types of a map field's entries (protobuf-lite MapEntryLite.Metadata).
 */
public final class MapEntryMetadata {
}
