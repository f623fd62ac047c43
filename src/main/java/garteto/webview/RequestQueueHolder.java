/*
 * Holds one process-wide request queue, built lazily by the first constructor call and shared by
 * every instance. A flag picks the setup. One uses a DiskCache over a subdirectory of the app
 * cache dir with a GmsCoreAssetInterceptor network. The other uses a ContextCache with a plain
 * BasicNetwork. Either queue is started before it is published. performRequest and fetchString
 * both add to that static queue, so a holder must be constructed before fetchString is called, or
 * requestQueue is still null.
 */
package garteto.webview;

import android.content.Context;

import java.io.File;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import garteto.ads.AdFlags3;
import garteto.ads.Flags;
import garteto.ads.BasicNetwork;
import garteto.ads.ContextCache;
import garteto.ads.DebugLogger;
import garteto.ads.DiskCache;
import garteto.ads.HurlStack;
import garteto.ads.ListenableFuture;
import garteto.ads.NetworkResponse;
import garteto.ads.RequestPayload;
import garteto.ads.RequestQueue2;
import garteto.ads.ServiceLocator;
import garteto.ads.SettableListenableFuture;
import garteto.ads.AdException;
import garteto.util.Preconditions;

@ParametersAreNonnullByDefault
public final class RequestQueueHolder {
    public static final Object queueLock = new Object();
    public static RequestQueue2 requestQueue;

    public RequestQueueHolder(Context context) {
        // The application context is preferred so the static queue does not keep a shorter-lived
        // context alive.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        // The lock plus null check lets only the first constructor, across all threads, build the
        // queue; later calls reuse it.
        synchronized (queueLock) {
            if (requestQueue == null) {
                // Flags must be initialized before the flag lookup below reads them.
                Flags.initialize(context);
                RequestQueue2 queue;
                if (ServiceLocator.instance.handler.get(AdFlags3.USE_FILE_CACHE).booleanValue()) {
                    GmsCoreAssetInterceptor network = new GmsCoreAssetInterceptor(context, new HurlStack());
                    File file = new File(context.getCacheDir(), "admob_volley");
                    queue = new RequestQueue2(new DiskCache(file), network);
                    queue.start();
                } else {
                    BasicNetwork basicNetwork = new BasicNetwork(new HurlStack());
                    context = context.getApplicationContext();
                    queue = new RequestQueue2(new DiskCache(new ContextCache(context)), basicNetwork);
                    queue.start();
                }
                requestQueue = queue;
            }
        }
    }

    public static ListenableFuture<NetworkResponse> fetchString(String url) {
        SettableListenableFuture<NetworkResponse> responseFuture = new SettableListenableFuture<>();
        requestQueue.add(new FetchListener(url, responseFuture));
        return responseFuture;
    }

    public final ListenableFuture<String> performRequest(int method, String url, Map<String, String> headers, byte[] postData) {
        // The request completes this future on success, and the error listener completes it with
        // null on failure, so callers get null rather than an exception.
        ResponseFuture<String> responseFuture = new ResponseFuture<>(null);
        UrlErrorListener errorListener = new UrlErrorListener(url, responseFuture);
        PayloadRequest request = new PayloadRequest(method, url, responseFuture, errorListener, postData, headers, new DebugLogger(null));
        // Logging happens only when debug logging is on; a header failure is logged and the
        // request is still queued.
        if (DebugLogger.isEnabled()) {
            try {
                headers = request.getHeaders();
                postData = request.body;
                if (postData == null) {
                    postData = null;
                }
                if (DebugLogger.isEnabled()) {
                    request.networkLogger.log("onNetworkRequest", new RequestPayload(url, "GET", headers, postData));
                }
            } catch (AdException e) {
                Preconditions.logError(e.getMessage());
            }
        }
        requestQueue.add(request);
        return responseFuture;
    }
}
