package garteto.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import garteto.ads.DebugLogger;
import garteto.util.Preconditions;

/**
 * Resets the cached debug-logging state when a broadcast arrives, then asks DebugLogger to
 * refresh it.
 */
public final class DebugLoggingReceiver extends BroadcastReceiver {
    public DebugLoggingReceiver(AdWebHelper adWebHelper) {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both flags are cleared under the shared lock, so readers never see one reset and the
        // other stale.
        synchronized (DebugLogger.lock) {
            DebugLogger.enabled = false;
            DebugLogger.known = false;
            Preconditions.warn("Ad debug logging enablement is out of date.");
        }
        DebugLogger.update(context);
    }
}
