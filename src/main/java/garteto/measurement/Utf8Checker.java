package garteto.measurement;

/**
 * UTF-8 checks of the measurement protobuf copy.
 */
public final class Utf8Checker {
    public static final Utf8Validator validator = new Utf8Validator();

    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return validator.isValidUtf8(bytes, index, limit);
    }

    /**
     * The state of a sequence cut off at limit, whose lead byte is bytes[index - 1]: -1 when it is
     * already malformed, otherwise the bytes seen so far packed into a non-zero int.
     */
    public static int partialIsValid(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return byte1 > -12 ? -1 : byte1;
            case 1: {
                int byte2 = bytes[index];
                return (byte1 > -12 || byte2 > -65) ? -1 : byte1 ^ (byte2 << 8);
            }
            case 2: {
                int byte2 = bytes[index];
                int byte3 = bytes[index + 1];
                return (byte1 > -12 || byte2 > -65 || byte3 > -65) ? -1 : (byte1 ^ (byte2 << 8)) ^ (byte3 << 16);
            }
            default:
                throw new AssertionError();
        }
    }
}
