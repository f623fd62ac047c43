/*
 * Decides how rewarded ad components are obtained, based on a pool-size flag read through the
 * service locator. With a positive pool size, it gets or creates a cached loader for the rewarded
 * type. It then wraps a plain request holder in a pooled holder that loads through that loader and
 * cache on the default executor. Otherwise it returns a plain request holder.
 */
package garteto.ads;

import android.content.Context;
import garteto.util.Preconditions;

public final class RewardedAdProvider implements Provider {

    public final Provider2<AdLoaderCache> loaderProvider;
    public final Provider2<Context> contextProvider;
    public final Provider2<ReferenceHolder> configProvider;

    public RewardedAdProvider(Provider2<Context> contextProvider,
                              Provider2<ReferenceHolder> configProvider,
                              Provider2<AdLoaderCache> loaderProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final Object get() {
        Object componentHolder;
        Context context = contextProvider.get();
        ReferenceHolder adConfig = configProvider.get();
        AdLoaderCache loaderCache = loaderProvider.get();
        Flag<Integer> poolSize = AdFlags3.rewardedPoolSize;
        // For example, a pool size of 0 or below takes the else branch, while 1 or more takes the
        // pooled path.
        if (ServiceLocator.instance.handler.get(poolSize).intValue() > 0) {
            DirectRequestLoader rewardedHolder = new DirectRequestLoader<>();
            // Passes the rewarded type, the context, the config and a holder wrapping a new direct
            // loader. The returned pair supplies both the loader and the cache used below.
            LoaderPair loaderPair = loaderCache.getOrCreateLoader(AdType.Rewarded, context, adConfig,
                    new LoaderHolder<>(rewardedHolder));
            componentHolder =
                    new PooledComponentHolder<>(
                            new RequestComponentHolder2<>(
                                    new RequestComponentHolder<>()),
                            new LoaderTask<>(loaderPair.loader, AppDefaults.executor),
                            loaderPair.cache,
                            AppDefaults.executor);
        } else {
            componentHolder = new RequestComponentHolder<>();
        }
        Preconditions.checkNotNull(componentHolder);
        return componentHolder;
    }
}
