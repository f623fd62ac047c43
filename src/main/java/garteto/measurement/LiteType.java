package garteto.measurement;

/**
 * The wire-format type of a protobuf field (protobuf's WireFormat.FieldType).
 */
public enum LiteType {
    DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES, UINT32, ENUM,
    SFIXED32, SFIXED64, SINT32, SINT64
}
