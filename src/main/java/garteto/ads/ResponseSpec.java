package garteto.ads;

/**
 * The response-wide part of an ad server response: its request id, the HTTP response code and the
 * error the server sent, if any.
 */
public final class ResponseSpec {
    public final String requestId;
    public final int responseCode;
    public final AdResponseParcel errorInfo;
    /** The response's time, which the request-limit counters keep with its code. */
    public long timestamp;

    public ResponseSpec(String requestId, int responseCode, AdResponseParcel errorInfo) {
        this.requestId = requestId;
        this.responseCode = responseCode;
        this.errorInfo = errorInfo;
    }
}
