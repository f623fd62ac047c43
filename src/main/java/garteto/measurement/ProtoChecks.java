package garteto.measurement;

/**
 * Argument checks of the protobuf runtime (protobuf-lite Internal).
 */
public final class ProtoChecks {
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
