package garteto.measurement;

/**
 * State shared by the byte-array parsing of one message (protobuf-lite ArrayDecoders.Registers):
 * the extension registry to look extensions up in.
 */
public final class CodedInputAdapter {
    public final ExtensionRegistry extensionRegistry;

    public CodedInputAdapter(ExtensionRegistry extensionRegistry) {
        if (extensionRegistry == null) {
            throw null;
        }
        this.extensionRegistry = extensionRegistry;
    }
}
