package garteto.ads;

import org.json.JSONObject;

/**
 * The ad request's info with the signal response and its JSON, as the HTTP step takes them.
 */
public final class CombinedResult {
    public final RequestInfo requestInfo;
    public final SignalResponse signal;
    public final JSONObject json;

    public CombinedResult(RequestInfo requestInfo, SignalResponse signal, JSONObject json) {
        this.requestInfo = requestInfo;
        this.signal = signal;
        this.json = json;
    }
}
