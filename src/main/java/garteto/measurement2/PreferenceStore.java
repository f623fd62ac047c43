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
    /** A deep link's query kept while measurement was off, and when it was kept. */
    public PreferenceString deferredAttribution;
    public LongPreference deferredAttributionTime;
    /** Set once the deferred deep link has been answered. */
    public BooleanPreference deferredAnalyticsCollection;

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
        this.deferredAttribution = new PreferenceString(this, "deferred_attribution_cache");
        this.deferredAttributionTime = new LongPreference(this, "deferred_attribution_cache_timestamp", 0L);
        this.deferredAnalyticsCollection = new BooleanPreference(this, "deferred_analytics_collection", false);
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

    /** The app's own setMeasurementEnabled choice as the API made it, or null when it never made one. */
    public final Boolean isCollectionEnabledFromApi() {
        this.app.getScheduler().checkOnWorkerThread();
        if (getPreferences().contains("measurement_enabled_from_api")) {
            return Boolean.valueOf(getPreferences().getBoolean("measurement_enabled_from_api", true));
        }
        return null;
    }

    /** Stores the measurement switch (null removes it). */
    public final void setCollectionEnabled(Boolean enabled) {
        this.app.getScheduler().checkOnWorkerThread();
        SharedPreferences.Editor editor = getPreferences().edit();
        if (enabled != null) {
            editor.putBoolean("measurement_enabled", enabled.booleanValue());
        } else {
            editor.remove("measurement_enabled");
        }
        editor.apply();
    }

    /**
     * Stores consent set by source unless a more important source (a lower number) set the stored
     * one; false when it is not stored.
     */
    public final boolean storeConsent(ConsentSettings settings, int source) {
        this.app.getScheduler().checkOnWorkerThread();
        if (!ConsentSettings.isAtMost(source, getPreferences().getInt("consent_source", 100))) {
            return false;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("consent_settings", settings.toPolicyString());
        editor.putInt("consent_source", source);
        editor.apply();
        return true;
    }
}
