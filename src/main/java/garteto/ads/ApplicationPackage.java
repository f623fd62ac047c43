package garteto.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/** The app's own ApplicationInfo with its PackageInfo (null when the package manager has none). */
public final class ApplicationPackage {
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;

    public ApplicationPackage(ApplicationInfo applicationInfo, PackageInfo packageInfo) {
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
    }
}
