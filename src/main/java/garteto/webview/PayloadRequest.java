/*
 * Network request that carries an optional body and header map, decodes the reply into a String
 * using the charset named in the Content-Type header, and hands that text to a ResponseFuture.
 * parseNetworkResponse runs first and pairs the decoded text with a cache entry built from the
 * response headers. deliverResponse later logs the text and completes the future. Failures go to
 * the error listener passed to the base constructor.
 */
package garteto.webview;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import garteto.ads.CachedResponse;
import garteto.ads.CallbackConsumer;
import garteto.ads.DebugLogger;
import garteto.ads.NetworkResponse;
import garteto.ads.Request;
import garteto.ads.Result2;
import garteto.ads.AdException;
import garteto.util.Preconditions;

public final class PayloadRequest extends Request {
    public final byte[] body;
    public final Map headers;
    public final DebugLogger networkLogger;
    /**
     * Guards the read of responseFuture in deliverResponse.
     */
    public final Object lock = new Object();
    public ResponseFuture<String> responseFuture;

    public PayloadRequest(int method, String url, ResponseFuture<String> responseFuture, CallbackConsumer errorListener, byte[] body, Map headers, DebugLogger diagnosticsLogger) {
        super(method, url, errorListener);
        this.body = body;
        this.headers = headers;
        this.networkLogger = diagnosticsLogger;
        this.responseFuture = responseFuture;
    }

    @Override
    public final byte[] getBody() throws AdException {
        byte[] body = this.body;
        return body == null ? null : body;
    }

    @Override
    public final void deliverResponse(Object obj) {
        String str = (String) obj;
        this.networkLogger.logResponse(str);
        ResponseFuture<String> responseFuture;
        synchronized (this.lock) {
            responseFuture = this.responseFuture;
        }
        // With no future set, the text is only logged and then dropped.
        if (responseFuture != null) {
            responseFuture.complete(str);
        }
    }

    @Override
    public final Map<String, String> getHeaders() throws AdException {
        Map map = this.headers;
        // A missing header map becomes an empty map, so callers never get null.
        return map == null ? Collections.emptyMap() : map;
    }

    @Override
    public final Result2 parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            byte[] data = response.data;
            Map<String, String> map = response.headers;
            // Charset comes from the Content-Type header, ISO-8859-1 otherwise
            String charset = "ISO-8859-1";
            if (map != null) {
                String contentType = map.get("Content-Type");
                if (contentType != null) {
                    // For "text/html; charset=UTF-8", index 1 trims to "charset=UTF-8" and splits
                    // into ["charset","UTF-8"], so UTF-8 is used. The loop starts at 1 to skip the
                    // media type. The key match is case-sensitive, so "Charset=UTF-8" leaves the
                    // ISO-8859-1 default.
                    String[] parts = contentType.split(";", 0);
                    for (int i = 1; i < parts.length; i++) {
                        String[] pair = parts[i].trim().split("=", 0);
                        if (pair.length == 2 && pair[0].equals("charset")) {
                            charset = pair[1];
                            break;
                        }
                    }
                }
            }
            parsed = new String(data, charset);
        } catch (UnsupportedEncodingException unused) {
            parsed = new String(response.data);
        }
        CachedResponse cacheEntry = Preconditions.parseCacheHeaders(response);
        return new Result2<>(parsed, cacheEntry);
    }
}
