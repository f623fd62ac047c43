package garteto.remoteconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import garteto.analytics.AnalyticsConnector;
import garteto.firebase.AppInstance;
import garteto.inject.Provider;
import garteto.remoteconfiginternal.ConfigCacheClient;
import garteto.remoteconfiginternal.FetchBackoffStore;
import garteto.remoteconfiginternal.FetchHandler;
import garteto.remoteconfiginternal.JsonFileCache;
import garteto.remoteconfiginternal.ParameterHandler;

/**
 * The Firebase app's Remote Config component: builds the caches and fetch handler of a namespace
 * and keeps one RemoteConfig per namespace. Firebase Installations and A/B Testing are not part
 * of this app, so installations and abTesting stay null.
 */
public class RemoteConfigRegistry {
    public final Context context;
    public final AppInstance app;
    public final String appId;
    public final Executor executor = Executors.newCachedThreadPool();
    public final Provider<AnalyticsConnector> analyticsProvider;
    public final Object installations = null;
    public final Object abTesting = null;
    public final Map<String, RemoteConfig> instances = new HashMap<>();

    public RemoteConfigRegistry(Context context, AppInstance app) {
        this.context = context;
        this.app = app;
        this.appId = app.appId;
        this.analyticsProvider = () -> app.components.get(AnalyticsConnector.class);
    }

    /**
     * kind is fetch, activate or defaults; the file is e.g. frc_<appId>_firebase_fetch.json.
     */
    public ConfigCacheClient getCacheClient(String namespace, String kind) {
        String fileName = String.format("%s_%s_%s_%s.json", "frc", appId, namespace, kind);
        return new ConfigCacheClient(executor, JsonFileCache.getInstance(context, fileName));
    }

    public FetchHandler getFetchHandler(String namespace, ConfigCacheClient fetchedCache, FetchBackoffStore metadataClient) {
        return new FetchHandler(context, appId, namespace, executor, fetchedCache, metadataClient);
    }

    /**
     * The namespace's RemoteConfig; the first one made is kept and returned again.
     */
    public synchronized RemoteConfig createRemoteConfig(AppInstance app, String namespace, Object installations,
            Object abTesting, Executor executor, ConfigCacheClient fetchedCache, ConfigCacheClient activatedCache,
            ConfigCacheClient defaultsCache, FetchHandler fetchHandler, ParameterHandler parameterHandler,
            FetchBackoffStore metadataClient) {
        if (!instances.containsKey(namespace)) {
            instances.put(namespace, new RemoteConfig(executor, fetchedCache, activatedCache, defaultsCache,
                    fetchHandler, parameterHandler, metadataClient));
        }
        return instances.get(namespace);
    }
}
