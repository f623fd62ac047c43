package garteto.measurement2;

/**
 * A user property as the local store keeps it; UserProperty is built from it to be handed out.
 */
public final class UserPropertyData {
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object value;

    public UserPropertyData(String origin, String name, long timestamp, Object value) {
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
