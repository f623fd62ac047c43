package garteto.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The SDK's HTTP request queue. A cacheable request is first looked up in the DiskCache by one
 * cache thread; the others, and those with no fresh entry, go to the network on one of four
 * network threads. Responses and errors are delivered on the main thread; a failed exchange ends
 * in the request's error callback.
 */
public final class RequestQueue2 {
    public static final int NETWORK_THREADS = 4;
    public final DiskCache cache;
    public final Interceptor network;
    public final BlockingQueue<Request<?>> cacheQueue = new LinkedBlockingQueue<>();
    /** The network queue. */
    public final BlockingQueue<Request<?>> queue = new LinkedBlockingQueue<>();
    public final Set<Request<?>> current = new HashSet<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RequestQueue2(DiskCache cache, Interceptor network) {
        this.cache = cache;
        this.network = network;
    }

    public final void start() {
        startThread(new Runnable() {
            @Override
            public void run() {
                RequestQueue2.this.cache.initialize();
                try {
                    while (true) {
                        fromCache(RequestQueue2.this.cacheQueue.take());
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }, "cache");
        for (int i = 0; i < NETWORK_THREADS; i++) {
            startThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            fromNetwork(RequestQueue2.this.queue.take());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }, "network-" + i);
        }
    }

    public static void startThread(Runnable body, String name) {
        Thread thread = new Thread(body, "Volley-" + name);
        thread.setDaemon(true);
        thread.start();
    }

    public final <T> Request<T> add(Request<T> request) {
        request.queue = this;
        synchronized (this.current) {
            this.current.add(request);
        }
        (request.shouldCache ? this.cacheQueue : this.queue).add(request);
        return request;
    }

    public final void finish(Request<?> request) {
        synchronized (this.current) {
            this.current.remove(request);
        }
    }

    /**
     * An entry past its hard expiry (expiresAt) is not used; one past its refresh time (size) is
     * delivered and the request then goes to the network for a fresh copy.
     */
    public final <T> void fromCache(Request<T> request) {
        CachedResponse entry = this.cache.get(request.getCacheKey());
        long now = System.currentTimeMillis();
        if (entry == null || entry.expiresAt < now) {
            this.queue.add(request);
            return;
        }
        Result2<T> result = request.parseNetworkResponse(new NetworkResponse(200, entry.data, false, 0L, entry.headers));
        if (result.failure != null) {
            this.queue.add(request);
            return;
        }
        deliver(request, result, entry.size < now ? new QueuePutTask(this, request) : null);
    }

    public final <T> void fromNetwork(Request<T> request) {
        Result2<T> result;
        try {
            result = request.parseNetworkResponse(this.network.intercept(request));
        } catch (AdException e) {
            result = new Result2<>(e);
        } catch (RuntimeException e) {
            result = new Result2<>(new AdException(e));
        }
        if (request.shouldCache && result.error != null) {
            this.cache.put(request.getCacheKey(), result.error);
        }
        deliver(request, result, null);
    }

    /** On the main thread: the response or the error, then `then` (or the request is finished). */
    public final <T> void deliver(Request<T> request, Result2<T> result, Runnable then) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (result.failure == null) {
                    request.deliverResponse(result.value);
                } else {
                    request.deliverError(result.failure);
                }
                if (then != null) {
                    then.run();
                } else {
                    request.finish(result.failure == null ? "done" : "error");
                }
            }
        });
    }
}
