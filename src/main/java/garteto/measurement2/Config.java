package garteto.measurement2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import garteto.util.ProcessName;

/**
 * The engine's settings: the app's manifest meta-data and the flags of Flags, each of which a
 * resolver may override per app id.
 */
public final class Config extends ComponentBase {
    public final AnalyticsManager owner;
    /** Per-app overrides of flag values; none are known on this side. */
    public StringResolver resolver = NoopResolver.INSTANCE;
    /** Whether this runs in the app's main process; worked out once. */
    public Boolean isMainProcess;

    public Config(AnalyticsManager analyticsManager) {
        super(analyticsManager);
        this.owner = analyticsManager;
    }

    /** The meta-data value under key, or null when the manifest does not set it. */
    public final Boolean getBoolean(String key) {
        Bundle metaData = null;
        try {
            ApplicationInfo info = this.owner.context.getPackageManager().getApplicationInfo(this.owner.context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            this.owner.getLogger().errorLogger.logWithArg("Failed to load metadata: Package name not found", e);
        }
        if (metaData == null) {
            this.owner.getLogger().errorLogger.logMessage("Failed to load metadata: Metadata bundle is null");
            return null;
        }
        if (!metaData.containsKey(key)) {
            return null;
        }
        return Boolean.valueOf(metaData.getBoolean(key));
    }

    /** The flag's value for appId: the resolver's override when it has one, else the flag's own. */
    public final String resolve(Object appId, FlagValue<?> flag) {
        return appId == null ? null : this.resolver.resolve((String) appId, flag.name);
    }

    public final boolean getBoolean(Object appId, FlagValue<Boolean> flag) {
        String value = resolve(appId, flag);
        return value == null ? flag.getValue(null).booleanValue() : "1".equals(value);
    }

    public final boolean hasFlag(Object appId, FlagValue<Boolean> flag) {
        return getBoolean(appId, flag);
    }

    public final boolean isEnabled(Object appId, FlagValue<Boolean> flag) {
        return getBoolean(appId, flag);
    }

    public final long getLong(Object appId, FlagValue<Long> flag) {
        String value = resolve(appId, flag);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                // the flag's own value below
            }
        }
        return flag.getValue(null).longValue();
    }

    public final int fetch(Object appId, FlagValue<Integer> flag) {
        String value = resolve(appId, flag);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // the flag's own value below
            }
        }
        return flag.getValue(null).intValue();
    }

    public final double importValue(Object appId, FlagValue<Double> flag) {
        String value = resolve(appId, flag);
        if (value != null) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                // the flag's own value below
            }
        }
        return flag.getValue(null).doubleValue();
    }

    /** The SDK version written into health-monitor lines. */
    public final long getReferenceTimestamp() {
        return 42004L;
    }

    /** Collection switched off for good by the manifest. */
    public final boolean isDisabled() {
        Boolean deactivated = getBoolean("firebase_analytics_collection_deactivated");
        return deactivated != null && deactivated.booleanValue();
    }

    /** Screen views are reported automatically unless the manifest turns that off. */
    public final boolean isScreenReportingEnabled() {
        Boolean enabled = getBoolean("google_analytics_automatic_screen_reporting_enabled");
        return enabled == null || enabled.booleanValue();
    }

    /** True when this process is the app's main one. */
    public final boolean isEnabled() {
        if (this.isMainProcess == null) {
            synchronized (this) {
                if (this.isMainProcess == null) {
                    ApplicationInfo info = this.owner.context.getApplicationInfo();
                    String myProcess = ProcessName.getProcessName();
                    if (info != null) {
                        this.isMainProcess = Boolean.valueOf(info.processName != null && info.processName.equals(myProcess));
                    }
                    if (this.isMainProcess == null) {
                        this.isMainProcess = Boolean.TRUE;
                        this.owner.getLogger().errorLogger.logMessage("My process not in the list of running processes");
                    }
                }
            }
        }
        return this.isMainProcess.booleanValue();
    }
}
