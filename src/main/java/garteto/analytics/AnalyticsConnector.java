package garteto.analytics;

import android.os.Bundle;

/**
 * What Firebase SDKs (Remote Config, Crashlytics) use to log analytics events under their own
 * origin ("fp", "clx").
 */
public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
