package garteto.measurement2;

import android.content.Context;
import android.text.TextUtils;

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
    public boolean initialized;
    /** The service's store of user properties and conditional user properties. */
    public QueryStore store;
    public DisabledCheck disabledCheck;

    public AppContext(AnalyticsManager application) {
        this.application = application;
        this.androidContext = application.getContext();
    }

    /** The engine's config, which the service components read their limits through. */
    public final Config refresh() {
        return this.application.getPreferences();
    }

    /** Prepares the service before each task: its components are created and initialized the first time. */
    public final void initialize() {
        getScheduler().checkOnWorkerThread();
        if (this.initialized) {
            return;
        }
        QueryStore store = new QueryStore(this);
        store.initialize();
        this.store = store;
        DisabledCheck disabledCheck = new DisabledCheck(this);
        disabledCheck.initialize();
        this.disabledCheck = disabledCheck;
        this.initialized = true;
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /** Only an app with an app id, and with measurement on, keeps user properties. */
    public static boolean hasAppId(ConditionalProperty metadata) {
        return !TextUtils.isEmpty(metadata.origin) || !TextUtils.isEmpty(metadata.label);
    }

    public final void setUserProperty(UserProperty property, ConditionalProperty metadata) {
        getScheduler().checkOnWorkerThread();
        ensureInitialized();
        if (!hasAppId(metadata) || !metadata.active) {
            return;
        }
        Object value = property.getValue();
        if (value == null) {
            return;
        }
        getLogger().verboseLogger.logWithTwoArgs("Setting user property", property.name, value);
        if (!this.store.setUserProperty(metadata.packageName, new UserPropertyData(property.origin, property.name, property.timestamp, value))) {
            getLogger().errorLogger.logWithTwoArgs("Too many unique user properties are set. Ignoring user property", property.name, value);
        }
    }

    public final void removeUserProperty(UserProperty property, ConditionalProperty metadata) {
        getScheduler().checkOnWorkerThread();
        ensureInitialized();
        if (!hasAppId(metadata) || !metadata.active) {
            return;
        }
        getLogger().debugLogger.logWithArg("Removing user property", property.name);
        this.store.deleteUserProperty(metadata.packageName, property.name);
        getLogger().debugLogger.logWithArg("User property removed", property.name);
    }

    public final ConsentSettings getConsentSettings(String appId) {
        getScheduler().checkOnWorkerThread();
        ensureInitialized();
        return this.store.getConsent(appId);
    }

    public final void setConsent(String appId, ConsentSettings settings) {
        getScheduler().checkOnWorkerThread();
        ensureInitialized();
        this.store.setConsent(appId, settings);
    }

    /** Consent became stricter: what was kept of the app's analytics is dropped. */
    public final void applyConsent(ConditionalProperty metadata) {
        getScheduler().checkOnWorkerThread();
        ensureInitialized();
        this.store.resetAnalyticsData(metadata.packageName);
    }

    /**
     * The app's record, brought up to date with its metadata; an app instance id is made for it
     * while analytics storage is allowed and dropped while it is denied.
     */
    public final AppMetadata loadAppInfo(ConditionalProperty metadata) {
        getScheduler().checkOnWorkerThread();
        ensureInitialized();
        String appId = metadata.packageName;
        AppMetadata app = this.store.getApp(appId);
        if (app == null) {
            app = new AppMetadata(this.application, appId);
            app.dirty = true;
        }
        boolean analyticsAllowed = getConsentSettings(appId).merge(ConsentSettings.fromPolicyString(metadata.messageValue)).isAnalyticsAllowed();
        if (!analyticsAllowed) {
            app.setAppInstanceId(null);
        } else if (app.getAppInstanceId() == null) {
            app.setAppInstanceId(java.util.UUID.randomUUID().toString().replace("-", ""));
        }
        app.setGmpAppId(metadata.origin);
        app.setAppVersion(metadata.name);
        app.setMeasurementEnabled(metadata.active);
        if (app.dirty) {
            this.store.putApp(app);
        }
        return app;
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
