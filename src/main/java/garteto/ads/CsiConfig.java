package garteto.ads;

import android.content.Context;

/** What the CSI reporter is configured with: the app context and the SDK version string. */
public final class CsiConfig {
    public final Context context;
    public final String version;

    public CsiConfig(Context context, String version) {
        this.context = context;
        this.version = version;
    }
}
