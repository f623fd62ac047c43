/*
 * Reports free space on the data partition in kilobytes, or -1 when the free-disk flag is off, and
 * fixes the minimum SDK at 14.
 */
package garteto.webview;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;

import garteto.ads.AdFlags3;
import garteto.ads.ServiceLocator;

@TargetApi(value=18)
public abstract class DiskSpaceApi extends PlatformApiImpl {

  public DiskSpaceApi() {
    super();
  }

  @Override
  public final long getFreeDiskKb() {
    if(!ServiceLocator.instance.handler.get(AdFlags3.FREE_DISK_SPACE_ENABLED).booleanValue()) {
      return -1L;
    }

    // Integer division drops the remainder, so 2,049,000 available bytes give 2000 KB.
    return new StatFs(Environment.getDataDirectory().getAbsolutePath()).getAvailableBytes() / 1024L;
  }

  @Override
  public final int getMinSdk() {
    return 14;
  }
}
