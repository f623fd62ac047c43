package garteto.ads;

/**
 * Interface for Lite Message
 */
public interface LiteMessage extends MessageProvider, Cloneable {

    /**
     * Lets callers reach the type's default instance from any message.
     */
    MessageLite getDefaultInstance();

    /** Descriptor of an extension field (protobuf ExtensionDescriptor); none is declared in this app. */
    abstract class ExtensionKey implements Ordered<ExtensionKey> {
    }

    /** A message that holds extensions (protobuf ExtendableMessage). */
    interface ExtensionContainer {
        ExtensionFieldSet<ExtensionKey> getExtensionSet();
    }

    /** An extension of ContainingType (protobuf GeneratedExtension), found in a ProtoReader. */
    abstract class Extension<ContainingType, Type> {
    }
}
