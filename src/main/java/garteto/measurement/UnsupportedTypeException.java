package garteto.measurement;

/**
 * A field tag whose wire type the parser does not know.
 */
public class UnsupportedTypeException extends InvalidProtocolBufferException {
    public UnsupportedTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
