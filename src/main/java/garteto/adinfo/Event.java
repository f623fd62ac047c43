package garteto.adinfo;

/**
 * Error of a failed ad load: an ad error plus the response info of the failed request, if any.
 */
public class Event extends LegacyError {
    public final ResponseInfoWrapper responseInfo;

    public Event(int code, String message, String domain, LegacyError cause, ResponseInfoWrapper responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }
}
