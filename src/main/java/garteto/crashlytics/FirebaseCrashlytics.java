package garteto.crashlytics;

/**
 * Crashlytics, as the Firebase app's component. core is its core.
 */
public class FirebaseCrashlytics {
    public final CrashlyticsCore core;

    public FirebaseCrashlytics(CrashlyticsCore core) {
        this.core = core;
    }
}
