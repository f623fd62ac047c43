package garteto.ads;

/**
 * Holds the lite extension schema and, when available on the classpath, the full one.
 */
public final class ProtoSchemaLoader {

    /**
     * Resolved once at class load. It is null whenever that class is absent or fails to construct.
     */
    public static final ExtensionSchema<?> FULL_SCHEMA = loadSchemaForFullRuntime();
    public static final ExtensionSchema<?> LITE_SCHEMA = new UnknownMessageHandler();

    /**
     * Returns the extension schema for full protos, or null when it cannot be loaded.
     */
    private static ExtensionSchema<?> loadSchemaForFullRuntime() {

        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");

            return (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
