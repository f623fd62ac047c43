/*
 * Supplies an app-open ad manager to TimelineFactory in three ways: from a remote creator service,
 * from the creator held by the AdLoaderHolder, or locally as a stub. The remote and holder paths
 * pass the same context, size, ad unit id and PackageCheckService callback.
 */
package garteto.ads;

import android.content.Context;
import android.os.RemoteException;

public final class AppOpenAdLoader extends TimelineFactory {
    public final AdLoaderHolder loader;
    public final Context context;
    public final AdSize adRequest;
    public final String adUnitId;
    public final PackageCheckService callback;

    public AppOpenAdLoader(AdLoaderHolder adLoaderHolder, Context context, AdSize adSize, String str, PackageCheckService playerBusService) {
        this.loader = adLoaderHolder;
        this.context = context;
        this.adRequest = adSize;
        this.adUnitId = str;
        this.callback = playerBusService;
    }

    @Override
    public final Object fromService(IAdRemoteService iAdManagerCreator) throws RemoteException {
        return iAdManagerCreator.createAppOpenAdManager(new garteto.wrapper.ContextRef<>(this.context), this.adRequest, this.adUnitId, this.callback, 204890000);
    }

    @Override
    public final Object fromLocal() {
        // The local path calls sendNoAdsFallback with "app_open" before returning a
        // LightweightAdsStub.
        AdLoaderHolder.sendNoAdsFallback(this.context, "app_open");
        return new LightweightAdsStub();
    }

    @Override
    public final Object fromDynamite() throws RemoteException {
        return this.loader.creator.createAdLoader(this.context, this.adRequest, this.adUnitId, this.callback, 4);
    }
}
