package garteto.ads;

import android.content.Context;
import android.os.Build;

import java.util.Map;

/** Adds the parameters every SDK ping carries: SDK, OS and device, app package and SDK version. */
public final class ChannelStore {
    public final String packageName;
    public final String sdkVersion;

    public ChannelStore(Context context, ExtraInfo versionInfo) {
        this.packageName = context.getPackageName();
        this.sdkVersion = versionInfo.versionString;
    }

    public final void addChannelInfo(Map<String, String> params) {
        params.put("s", "gmob_sdk");
        params.put("v", "3");
        params.put("os", Build.VERSION.RELEASE);
        params.put("api_v", Build.VERSION.SDK);
        params.put("device", Build.MANUFACTURER + " " + Build.MODEL);
        params.put("app", packageName);
        params.put("sdkVersion", sdkVersion);
    }
}
