package garteto.support;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The context of the Google Play services app, or null when it is not installed.
 */
public final class RemoteContextHelper {
    public static Context getRemoteContext(Context context) {
        try {
            return context.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
