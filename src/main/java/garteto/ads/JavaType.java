package garteto.ads;

/**
 * The Java type a schema field holds (protobuf JavaType, VOID first); unlike FieldType (the wire
 * format's JavaType) it has VOID.
 */
public enum JavaType {
    VOID,
    INT,
    LONG,
    FLOAT,
    DOUBLE,
    BOOLEAN,
    STRING,
    BYTE_STRING,
    ENUM,
    MESSAGE
}
