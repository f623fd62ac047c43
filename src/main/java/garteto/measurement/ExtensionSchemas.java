package garteto.measurement;

public final class ExtensionSchemas {
    public static final ExtensionFinder<?> FULL_SCHEMA = loadSchemaForFullRuntime();
    public static final ExtensionFinder<?> LITE_SCHEMA = new NullAccessor();

    // Returns null when the full protobuf runtime is not on the classpath.
    private static ExtensionFinder<?> loadSchemaForFullRuntime() {
        try {
            return (ExtensionFinder) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception ignored) {
            return null;
        }
    }
}
