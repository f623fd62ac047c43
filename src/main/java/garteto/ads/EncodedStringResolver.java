package garteto.ads;

public final class EncodedStringResolver extends StringTransform {
    /** Appends value to current, ',' between them, as one list-valued param. */
    @Override
    public final String transform(String current, String value) {
        if (current == null) {
            return value;
        }
        return current + "," + value;
    }
}
