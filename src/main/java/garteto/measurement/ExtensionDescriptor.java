package garteto.measurement;

/**
 * An extension a registry can hold, by its containing message type and value type (protobuf's
 * GeneratedExtension).
 */
public final class ExtensionDescriptor<ContainingType, Type> {
}
