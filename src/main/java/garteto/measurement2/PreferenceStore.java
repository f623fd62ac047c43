package garteto.measurement2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The engine's persisted settings ("com.google.android.gms.measurement.prefs"): the app's own
 * measurement switch and the sampled health-monitor line that ErrorLogTask writes.
 */
public final class PreferenceStore extends BaseComponent {
    public SharedPreferences preferences;
    public SampledPreference store;
    /** Set while the app is in the background (after a pause with no resume). */
    public BooleanPreference lifecyclePref;
    /** The session timeout the app set (SessionTimeoutTask). */
    public LongPreference sessionTimeout;

    public PreferenceStore(AnalyticsManager analyticsManager) {
        super(analyticsManager);
    }

    /** Opens the preferences here, so this counts as initialized once that is done. */
    @Override
    public final boolean handlesInitialization() {
        this.preferences = this.app.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        this.store = new SampledPreference(this, "health_monitor");
        this.lifecyclePref = new BooleanPreference(this, "app_backgrounded", false);
        this.sessionTimeout = new LongPreference(this, "session_timeout", 1800000L);
        return false;
    }

    public final SharedPreferences getPreferences() {
        checkInitialized();
        return this.preferences;
    }

    /** Error lines are persisted only once the preferences are open. */
    public final boolean canLog() {
        return this.preferences != null;
    }

    /** The app's own setMeasurementEnabled choice, or null when it never made one. */
    public final Boolean isCollectionEnabled() {
        this.app.getScheduler().checkOnWorkerThread();
        if (getPreferences().contains("measurement_enabled")) {
            return Boolean.valueOf(getPreferences().getBoolean("measurement_enabled", true));
        }
        return null;
    }
}
