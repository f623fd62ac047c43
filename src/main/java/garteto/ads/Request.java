package garteto.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.Collections;
import java.util.Map;

/**
 * One request of the SDK's HTTP queue (RequestQueue2): method (0 GET, 1 POST), URL, the error
 * callback, and how its response is parsed and delivered.
 */
public abstract class Request<T> {
    public final int method;
    public final String url;
    public final CallbackConsumer errorListener;
    public boolean shouldCache = true;
    public RequestQueue2 queue;
    public final RequestMarkers store = new RequestMarkers();

    public Request(int method, String url, CallbackConsumer errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public Map<String, String> getHeaders() throws AdException {
        return Collections.emptyMap();
    }

    public byte[] getBody() throws AdException {
        return null;
    }

    public abstract Result2<T> parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(T response);

    public void deliverError(AdException error) {
        if (this.errorListener != null) {
            this.errorListener.accept(error);
        }
    }

    /** GETs are cached under their URL, other methods under "method-URL". */
    public final String getCacheKey() {
        return this.method == 0 ? this.url : this.method + "-" + this.url;
    }

    /** Done with this request: the queue forgets it; with "Volley" verbose logging its markers are logged. */
    public final void finish(String tag) {
        if (this.queue != null) {
            this.queue.finish(this);
        }
        if (Log.isLoggable("Volley", Log.VERBOSE)) {
            new Handler(Looper.getMainLooper()).post(new DelayedCallback(this, tag, SystemClock.elapsedRealtime()));
        }
    }
}
