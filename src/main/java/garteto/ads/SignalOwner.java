package garteto.ads;

import garteto.util.Preconditions;

/**
 * The mediation side of a request (an AdLoader4): finds the first adapter the response names that
 * can be made, preloads the ad through it, waits until the adapter reports it loaded (or fails
 * the load through ErrorReporter2), then loads the ad: the stages ADAPTER_LOAD_AD_SYN, _ACK and
 * ADAPTER_WRAP_ADAPTER of the task pipeline.
 */
public final class SignalOwner implements AdLoader4 {
    public final ScheduledTaskLoader taskLoader;
    public final ListenableExecutorService executor;
    public final SpecFactory specFactory;
    /** Preloads and then loads the ad through the adapter the response names. */
    public AdLoader2 loader;

    public SignalOwner(ScheduledTaskLoader taskLoader, ListenableExecutorService executor, SpecFactory specFactory, AdLoader2 loader) {
        this.taskLoader = taskLoader;
        this.executor = executor;
        this.specFactory = specFactory;
        this.loader = loader;
    }

    public static String getErrorMessage(String adapterName, int errorCode) {
        return "Error from: " + adapterName + ", code: " + errorCode;
    }

    @Override
    public final boolean canHandle(AdRequestPair adRequestPair, ExperimentConfig adConfig) {
        return !adConfig.adapterNames.isEmpty();
    }

    @Override
    public final ListenableFuture load(final AdRequestPair adRequestPair, final ExperimentConfig adConfig) {
        AdapterListenerHolder found = null;
        for (String name : adConfig.adapterNames) {
            try {
                found = this.specFactory.create(name, adConfig.settings);
                break;
            } catch (LoadException2 e) {
            }
        }
        if (found == null) {
            return Preconditions.immediateFailedFuture(new AdException2(ErrorCode.INTERNAL_ERROR, "Unable to instantiate mediation adapter class."));
        }
        final AdapterListenerHolder holder = found;
        final SettableListenableFuture<Object> adapterLoaded = new SettableListenableFuture<>();
        ((SignalsCallback) holder.listener).onResult(new ErrorReporter2(this, holder, adapterLoaded));
        SwitchParams<Object> preload = this.taskLoader.beginTask(CacheEvent.ADAPTER_LOAD_AD_SYN)
                .submit(new RunnableCallable(new OwnedRunnable(this, adRequestPair, adConfig, holder)), this.executor).build();
        SwitchParams<Object> loaded = this.taskLoader.schedule(CacheEvent.ADAPTER_LOAD_AD_ACK, (ListenableFuture<Object>) preload)
                .withConfig(input -> adapterLoaded).build();
        return this.taskLoader.schedule(CacheEvent.ADAPTER_WRAP_ADAPTER, (ListenableFuture<Object>) loaded)
                .withConfig(input -> Preconditions.immediateFuture(new VoidToResultFunction(this, adRequestPair, adConfig, holder).apply(null)))
                .build();
    }
}
