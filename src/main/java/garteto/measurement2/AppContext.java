package garteto.measurement2;

import android.content.Context;

import garteto.util.Clock;

/**
 * The service side's owner: the components the measurement service runs (batching, upload
 * scheduling, upload connections, prefs) hang off it and reach the engine through the
 * AnalyticsManager it wraps.
 */
public class AppContext implements AppComponent {
    public final AnalyticsManager application;
    public final Context androidContext;
    /** Service components constructed / initialized on this owner. */
    public int initCount;
    public int initializedCount;

    public AppContext(AnalyticsManager application) {
        this.application = application;
        this.androidContext = application.getContext();
    }

    /** The engine's config, which the service components read their limits through. */
    public final Config refresh() {
        return this.application.getPreferences();
    }

    /** A service component must exist and be initialized before it is used. */
    public static void requireInitialized(InitializableClient component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: ".concat(String.valueOf(component.getClass())));
        }
    }

    @Override
    public final ResultCallback getScheduler() {
        return this.application.getScheduler();
    }

    @Override
    public final ThreadUtils getStorage() {
        return this.application.getStorage();
    }

    @Override
    public final Context getContext() {
        return this.application.getContext();
    }

    @Override
    public final AppLogger getLogger() {
        return this.application.getLogger();
    }

    @Override
    public final Clock getClientInfo() {
        return this.application.getClientInfo();
    }
}
