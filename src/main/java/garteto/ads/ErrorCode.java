package garteto.ads;

/**
 * The SDK's internal load/show error codes, each with the public error code an app listener
 * receives and the message used when the caller gives none.
 */
public enum ErrorCode {
    INTERNAL_ERROR(0, "Internal error."),
    INVALID_REQUEST(1, "Invalid request."),
    INVALID_AD_UNIT_ID(1, "Invalid ad unit ID."),
    INVALID_AD_SIZE(1, "Invalid ad size."),
    NETWORK_ERROR(2, "Network error."),
    NO_FILL(3, "No fill."),
    PSN_ENCODE_SIZE_FAIL(0, "Request size exceeds the limit."),
    APP_ID_MISSING(8, "The ad request was not made due to a missing app ID."),
    AD_REUSED(1, "The ad has already been shown."),
    NOT_READY(2, "The ad is not ready."),
    APP_NOT_FOREGROUND(3, "The ad can not be shown when app is not in foreground."),
    MEDIATION_SHOW_ERROR(4, "The mediation adapter did not show the ad.");

    public static final String DOMAIN = "com.google.android.gms.ads";

    public final int code;
    public final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error parcel handed to listeners: the given message, or this code's own. */
    public AdResponseParcel toParcel(String message, AdResponseParcel cause) {
        return new AdResponseParcel(code, message == null ? this.message : message, DOMAIN, cause, null);
    }
}
