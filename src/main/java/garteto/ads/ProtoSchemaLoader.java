package garteto.ads;

/**
 * Holds the lite extension schema and, when available on the classpath, the full one.
 */
public final class ProtoSchemaLoader {

    /**
     * Resolved once at class load. It is null whenever that class is absent or fails to construct.
     */
    public static final ExtensionHandler<?> FULL_SCHEMA = loadSchemaForFullRuntime();
    public static final ExtensionHandler<?> LITE_SCHEMA = new UnknownMessageHandler();

    /**
     * Returns the extension schema for full protos, or null when it cannot be loaded.
     */
    private static ExtensionHandler<?> loadSchemaForFullRuntime() {

        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");

            return (ExtensionHandler<?>) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
