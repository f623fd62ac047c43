package garteto.measurement2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import garteto.util.ResourceUtils;

/**
 * The app's identity as the engine reports it: package, version, installer, and the Firebase
 * (google_app_id resource) and ads app ids. Read once at start-up.
 */
public final class ConfigComponent extends InitializableService {
    public String packageName;
    public String appVersion;
    public String appStore;
    /** The Firebase app id (the google_app_id resource). */
    public String appId;
    /** The ads app id (com.google.android.gms.ads.APPLICATION_ID meta-data), or "". */
    public String secondaryId;

    public ConfigComponent(AnalyticsManager analyticsManager) {
        super(analyticsManager);
    }

    @Override
    public final boolean canInitialize() {
        this.packageName = this.app.context.getPackageName();
        PackageManager packageManager = this.app.context.getPackageManager();
        this.appVersion = "unknown";
        this.appStore = "unknown";
        try {
            String installer = packageManager.getInstallerPackageName(this.packageName);
            this.appStore = installer == null ? "manual_install" : installer;
            PackageInfo info = packageManager.getPackageInfo(this.packageName, 0);
            if (info != null && info.versionName != null) {
                this.appVersion = info.versionName;
            }
        } catch (IllegalArgumentException | PackageManager.NameNotFoundException e) {
            this.app.getLogger().errorLogger.logWithArg("Error retrieving app installer package name or version. appId", this.packageName);
        }
        this.appId = ResourceUtils.getDefaultAppIdFor(this.app.context);
        this.secondaryId = "";
        try {
            android.os.Bundle metaData = packageManager.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.getString("com.google.android.gms.ads.APPLICATION_ID") != null) {
                this.secondaryId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no ads app id
        }
        return false;
    }

    public final String getGmpAppId() {
        checkInitialized();
        return this.appId;
    }

    /** The app id flags are looked up under: the package name. */
    public final String getAppId() {
        checkInitialized();
        return this.packageName;
    }
}
