package garteto.adinfo;

/**
 * An ad error: code, message, the domain the code belongs to and an optional underlying cause.
 */
public class LegacyError {
    public final int code;
    public final String message;
    public final String domain;
    public final LegacyError cause;

    public LegacyError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public LegacyError(int code, String message, String domain, LegacyError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }
}
