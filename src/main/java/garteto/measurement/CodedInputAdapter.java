package garteto.measurement;

/**
 * State shared by the byte-array parsing of one message (protobuf-lite ArrayDecoders.Registers):
 * the last decoded int, long and object, and the extension registry to look extensions up in.
 */
public final class CodedInputAdapter {
    public int int1;
    public long long1;
    public Object object1;
    public final ExtensionRegistry extensionRegistry;

    public CodedInputAdapter(ExtensionRegistry extensionRegistry) {
        if (extensionRegistry == null) {
            throw null;
        }
        this.extensionRegistry = extensionRegistry;
    }
}
