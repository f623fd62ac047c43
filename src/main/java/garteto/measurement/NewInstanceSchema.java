package garteto.measurement;

/**
 * Makes a new mutable message from a default instance (protobuf-lite NewInstanceSchema). FULL is
 * the full runtime's, absent here.
 */
public class NewInstanceSchema {
    public static final NewInstanceSchema LITE = new NewInstanceSchema();
    public static final NewInstanceSchema FULL = loadFull();

    public static NewInstanceSchema loadFull() {
        try {
            return (NewInstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public Object newInstance(Object defaultInstance) {
        return ((GeneratedMessageBase) defaultInstance).dynamicMethod(4, null, null);
    }
}
