/*
 * Keeps a tracking config, a copy of its params as headers, and an executor, and creates
 * dispatchers preloaded with those headers.
 */
package garteto.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

@Deprecated
public final class RequestConfig2 {
    public final ListenableTaskAdapter config;
    public final Map<String, String> headers;
    public final Executor executor;

    public RequestConfig2(ListenableTaskAdapter trackingConfig, Executor executor) {
        this.config = trackingConfig;
        // Copying into a new HashMap means later changes to the config's params don't reach
        // headers.
        this.headers = new HashMap<>(trackingConfig.params);
        this.executor = executor;
    }

    /**
     * Creates a dispatcher seeded with this config's headers.
     *
     * @return A new dispatcher.
     */
    public final BatchedEventDispatcher newBuilder() {
        BatchedEventDispatcher dispatcher = new BatchedEventDispatcher(this);
        dispatcher.batchedEventParams.putAll(dispatcher.dispatcher.headers);
        return dispatcher;
    }
}
