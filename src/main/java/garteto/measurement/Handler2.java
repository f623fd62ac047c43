package garteto.measurement;

/**
 * Makes a new mutable message from a default instance (protobuf-lite NewInstanceSchema). FULL is
 * the full runtime's, absent here.
 */
public class Handler2 {
    public static final Handler2 LITE = new Handler2();
    public static final Handler2 FULL = loadFull();

    public static Handler2 loadFull() {
        try {
            return (Handler2) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public Object newInstance(Object defaultInstance) {
        return ((GeneratedMessageBase) defaultInstance).dynamicMethod(4, null, null);
    }
}
