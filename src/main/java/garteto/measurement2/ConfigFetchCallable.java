/*
 * Deferred lookup that, when called, initializes the owner's context, requires its store to be
 * initialized and returns the store's conditional properties for the appId, origin and config
 * given at construction.
 */
package garteto.measurement2;

import java.util.concurrent.Callable;

public final class ConfigFetchCallable implements Callable {
    public final MeasurementServiceImpl owner;
    public final String appId;
    public final String origin;
    public final String config;

    @Override
    public final Object call() throws Exception {
        this.owner.context.initialize();
        QueryStore eventQueryResult = this.owner.context.store;
        AppContext.requireInitialized(eventQueryResult);
        return eventQueryResult.getConditionalProperties(this.appId, this.origin, this.config);
    }

    /**
     * Arguments are stored in order as appId, origin and config.
     */
    public ConfigFetchCallable(MeasurementServiceImpl owner, String paramString1, String paramString2, String paramString3) {
        this.owner = owner;
        this.appId = paramString1;
        this.origin = paramString2;
        this.config = paramString3;
    }
}
