package garteto.ads;

/** A load failed with one of the SDK's error codes; the message is the code's own unless given. */
public class AdError extends Exception {
    public final ErrorCode errorCode;

    public AdError(ErrorCode errorCode) {
        this(errorCode, errorCode.message);
    }

    public AdError(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public AdError(String message) {
        super(message);
        this.errorCode = null;
    }
}
