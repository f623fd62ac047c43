package garteto.ads;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The attestation-token signal: the app-info source's token for the context, or null when getting
 * it fails (the failure is reported under "AttestationTokenSignal").
 */
public final class AttestationSignalOwner {
    public final AppInfoSource appInfoSource;
    public final int level;
    public final Context context;
    public final AdsInitializer2 initializer;
    public final Executor executor;

    public AttestationSignalOwner(AppInfoSource appInfoSource, int level, Context context, AdsInitializer2 initializer, ScheduledExecutorService scheduler, Executor executor) {
        this.appInfoSource = appInfoSource;
        this.level = level;
        this.context = context;
        this.initializer = initializer;
        this.executor = executor;
    }

    public final ListenableFuture<String> load() {
        return FutureUtils.catching(this.appInfoSource.getAppSignals(this.context, this.level), Exception.class, new AttestationFailureHandler(this), this.executor);
    }
}
