/*
 * Provides an IOException for malformed protocol buffer input, with static factories that each
 * build an error carrying a fixed message; the unsupported-type factory returns an
 * UnsupportedTypeException instead.
 */
package garteto.measurement;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {

    public InvalidProtocolBufferException(final String description) {
        super(description);
    }

    /**
     * The factories return the exception rather than throw it, so callers must throw the result
     * themselves.
     */
    public static InvalidProtocolBufferException truncatedMessageError() {
        return new InvalidProtocolBufferException(
                "While parsing a protocol message, the input ended unexpectedly "
                        + "in the middle of a field.  This could mean either that the "
                        + "input has been truncated or that an embedded message "
                        + "misreported its own length.");
    }

    public static UnsupportedTypeException unsupportedTypeError() {
        return new UnsupportedTypeException();
    }

    public static InvalidProtocolBufferException
    negativeSizeError() {
        return new InvalidProtocolBufferException(
                "CodedInputStream encountered an embedded string or message "
                        + "which claimed to have negative size.");
    }

    public static InvalidProtocolBufferException parseFailure() {
        return new InvalidProtocolBufferException("Failed to parse the message.");
    }

    public static InvalidProtocolBufferException invalidUtf8Error() {
        return new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
    }

}
