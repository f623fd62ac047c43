package garteto.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Collects the RTB signals of one ad request: for each adapter configured for the ad format
 * (TrackedBundleLoader), an RtbSignalTask asks the adapter from registry for its signals.
 */
public final class CacheService {
    public final ListenableExecutorService executor;
    public final ScheduledExecutorService scheduler;
    /** The ad format the adapters are configured for. */
    public final String category;
    /** The configured adapters, by ad format and ad unit. */
    public final Store adapterMap;
    public final Context context;
    public final ServiceConfig2 config;
    public final NamedEntryRegistry registry;

    public CacheService(ListenableExecutorService executor, ScheduledExecutorService scheduler, String category, Store adapterMap, Context context, ServiceConfig2 config, NamedEntryRegistry registry) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.category = category;
        this.adapterMap = adapterMap;
        this.context = context;
        this.config = config;
        this.registry = registry;
    }
}
