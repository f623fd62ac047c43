/*
 * Answers once per process whether the phenotype authority resolves to the com.google.android.gms
 * package and whether that package is a system or updated-system app. The answer is cached in
 * supported.
 */
package garteto.measurement;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

/** Whether the Phenotype content provider of a system Play services app is there to read flags from. */
public final class ProviderSupport {
    public static Boolean supported;

    public static boolean isSupported(Context context, Uri uri) {
        String authority = uri.getAuthority();
        // Any other authority is rejected before the cache is read.
        if (!"com.google.android.gms.phenotype".equals(authority)) {
            throw new IllegalArgumentException(authority + " is an unsupported authority. Only com.google.android.gms.phenotype authority is supported.");
        }
        // The class lock makes concurrent first callers compute the answer only once.
        synchronized (ProviderSupport.class) {
            if (supported == null) {
                boolean system = false;
                PackageManager packageManager = context.getPackageManager();
                ProviderInfo provider = packageManager.resolveContentProvider("com.google.android.gms.phenotype", 0);
                if (provider != null && "com.google.android.gms".equals(provider.packageName)) {
                    try {
                        // When the package is not found, system stays false.
                        system = (packageManager.getApplicationInfo("com.google.android.gms", 0).flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                // A false answer is cached too, so a missing provider is not looked up again.
                supported = system;
            }
            return supported;
        }
    }
}
