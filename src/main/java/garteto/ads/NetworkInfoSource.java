package garteto.ads;

import android.content.Context;

/**
 * The request's network signal: reads the telephony and connectivity state on its executor.
 */
public final class NetworkInfoSource implements TaskSource<NetworkInfoBundler> {
    public final ListenableExecutorService executor;
    public final Context context;

    public NetworkInfoSource(ListenableExecutorService executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final ListenableFuture<NetworkInfoBundler> load() {
        return this.executor.submitCallable(new NetworkSnapshotTask(this));
    }
}
