package garteto.ads;

/**
 * The parts every ad presenter (AdPresenterBase) is built from: the request pair, the ad's
 * configuration, its lifecycle listeners, event bus, handler, response-info source and host.
 */
public final class AdContext {
    public final AdRequestPair adConfig;
    public final ExperimentConfig adState;
    public final LifecycleListeners timeouts;
    public final AppEventFlushEmitter eventBus;
    public final ThrowingHandler clock;
    public final IResponseInfo networkInfo;
    public final ComponentHost logger;

    public AdContext(AdRequestPair adConfig, ExperimentConfig adState, LifecycleListeners timeouts,
            AppEventFlushEmitter eventBus, ThrowingHandler clock, IResponseInfo networkInfo, ComponentHost logger) {
        this.adConfig = adConfig;
        this.adState = adState;
        this.timeouts = timeouts;
        this.eventBus = eventBus;
        this.clock = clock;
        this.networkInfo = networkInfo;
        this.logger = logger;
    }
}
