package garteto.ads;

import android.content.Context;
import android.content.pm.PackageInfo;

import garteto.adid.AdIdProvider;

/**
 * A source of app information.
 */
public interface AppInfoSource {
  AsyncResult<String> getAppSignals(Context context, int code);

  AsyncResult<String> getPackageHash(String string, PackageInfo packageInfo, int code);

  AsyncResult<AdIdProvider.AdvertisingInfo> getAdInfo(Context context, int code);
}
