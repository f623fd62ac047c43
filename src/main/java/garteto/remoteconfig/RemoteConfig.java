package garteto.remoteconfig;

import java.util.concurrent.Executor;

import garteto.remoteconfiginternal.ConfigCacheClient;
import garteto.remoteconfiginternal.ConfigContainer;
import garteto.remoteconfiginternal.FetchBackoffStore;
import garteto.remoteconfiginternal.FetchHandler;
import garteto.remoteconfiginternal.ParameterHandler;
import garteto.tasks.Task;
import garteto.tasks.Tasks;

/**
 * Remote config of one namespace: fetched configs become the activated ones on activation, and
 * values are read from the activated ones (then the defaults).
 */
public class RemoteConfig {
    public final Executor executor;
    public final ConfigCacheClient fetchedCache;
    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;
    public final FetchHandler fetchHandler;
    public final ParameterHandler parameterHandler;
    public final FetchBackoffStore metadataClient;

    public RemoteConfig(Executor executor, ConfigCacheClient fetchedCache, ConfigCacheClient activatedCache,
            ConfigCacheClient defaultsCache, FetchHandler fetchHandler, ParameterHandler parameterHandler,
            FetchBackoffStore metadataClient) {
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
        this.fetchHandler = fetchHandler;
        this.parameterHandler = parameterHandler;
        this.metadataClient = metadataClient;
    }

    /**
     * Stores the settings where the fetch reads them.
     */
    public Void applySettings(ConfigSettings settings) {
        metadataClient.prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }

    public static Task<Void> ignoreFetchResult(ConfigContainer fetched) {
        return Tasks.forResult(null);
    }

    /**
     * Makes the fetched configs the activated ones when they are newer; the result tells whether
     * anything was activated.
     */
    public Task<Boolean> activateAfterFetch(Void unused) {
        ConfigContainer fetched = fetchedCache.getBlocking();
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer activated = activatedCache.getBlocking();
        if (activated != null && !fetched.fetchTime.after(activated.fetchTime)) {
            return Tasks.forResult(false);
        }
        return activatedCache.put(fetched).continueWith(executor, Task::isSuccessful);
    }

    public String getString(String key) {
        return parameterHandler.getString(key);
    }
}
