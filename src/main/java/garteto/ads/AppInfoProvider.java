package garteto.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import garteto.adid.AdIdClient;
import garteto.util.Utils;

public final class AppInfoProvider implements AppInfoSource {
    @Override
    public final ListenableFuture<String> getPackageHash(String val, PackageInfo packageInfo, int flags) {
        return Utils.immediateFuture(val);
    }

    @Override
    public final ListenableFuture<String> getAppSignals(Context context, int flags) {
        return Utils.immediateFuture(null);
    }

    @Override
    public final ListenableFuture<AdIdClient.Info> getAdInfo(Context context, int flags) {
        SettableResultFuture<AdIdClient.Info> val = new SettableResultFuture<>();
        AvailabilityChecker checker = ServiceLocator.instance.checker;
        if (AvailabilityChecker.isAvailable(context)) {
            AppDefaults.executor.execute(new AdIdInfoFetcher(context, val));
        }
        return val;
    }
}
