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

    /** Stores the consent policy the app's metadata carries; a stricter one than stored drops what was kept. */
    public final void applyConsentOnInit(ConditionalProperty metadata) {
        ConsentSettings settings = ConsentSettings.fromPolicyString(metadata.messageValue);
        // Read before setConsent overwrites it, so the comparison below is against the old
        // settings.
        ConsentSettings current = getConsentSettings(metadata.packageName);
        getLogger().infoLogger.logWithTwoArgs("Setting consent, package, consent", metadata.packageName, settings);
        setConsent(metadata.packageName, settings);
        // Only a less permissive policy triggers applyConsent. Any other change is just stored.
        if (settings.isLessPermissiveThan(current)) {
            applyConsent(metadata);
        }
    }

    /**
     * The metadata of an app the service already has a record of, or null when it has none or the
     * installed package's version is not the recorded one.
     */
    public final ConditionalProperty findProperty(String appId) {
        AppMetadata app = this.store.getApp(appId);
        if (app == null || TextUtils.isEmpty(app.getAppVersion())) {
            getLogger().debugLogger.logWithArg("No app data available; dropping", appId);
            return null;
        }
        try {
            String installedVersion = getContext().getPackageManager().getPackageInfo(appId, 0).versionName;
            if (!app.getAppVersion().equals(installedVersion)) {
                getLogger().errorLogger.logWithArg("App version does not match; dropping. appId", appId);
                return null;
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // An app the package manager does not know is taken as it was recorded.
        }
        return new ConditionalProperty(appId, app.getGmpAppId(), app.getAppVersion(), 0L, null,
                0L, 0L, null, app.isMeasurementEnabled(), false, null, 0L, 0L,
                0, false, false, null, null, 0L, null, null, getConsentSettings(appId).toPolicyString());
    }

    /** Clears a conditional user property; the user property it set goes with it when it was active. */
    public final void dispatchEventNow(EventParcel property, ConditionalProperty metadata) {
        getScheduler().checkOnWorkerThread();
        ensureInitialized();
        if (!hasAppId(metadata) || !metadata.active) {
            return;
        }
        String appId = property.appId;
        String name = property.property.name;
        android.database.sqlite.SQLiteDatabase db = this.store.getDatabase();
        db.beginTransaction();
        try {
            EventParcel stored = this.store.getConditionalProperty(appId, name);
            if (stored != null) {
                getLogger().debugLogger.logWithTwoArgs("Removing conditional user property", appId, name);
                this.store.deleteConditionalProperty(appId, name);
                if (stored.active) {
                    this.store.deleteUserProperty(appId, name);
                }
            } else {
                getLogger().warnLogger.logWithTwoArgs("Conditional user property doesn't exist", appId, name);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets a conditional user property. One without a trigger event is active at once and sets its
     * user property; an active one keeps its origin, times and trigger and only takes the new value.
     */
    public final void dispatchEventAsync(EventParcel property, ConditionalProperty metadata) {
        getScheduler().checkOnWorkerThread();
        ensureInitialized();
        if (!hasAppId(metadata) || !metadata.active) {
            return;
        }
        EventParcel update = new EventParcel(property);
        update.active = false;
        String appId = update.appId;
        String name = update.property.name;
        android.database.sqlite.SQLiteDatabase db = this.store.getDatabase();
        db.beginTransaction();
        try {
            EventParcel stored = this.store.getConditionalProperty(appId, name);
            if (stored != null && !stored.origin.equals(update.origin)) {
                getLogger().errorLogger.logWithThreeArgs("Updating a conditional user property with different origin. name, origin, origin (from DB)", name, update.origin, stored.origin);
            }
            if (stored != null && stored.active) {
                update.origin = stored.origin;
                update.creationTime = stored.creationTime;
                update.triggerTimeout = stored.triggerTimeout;
                update.triggerEvent = stored.triggerEvent;
                update.triggeredEvent = stored.triggeredEvent;
                update.active = true;
                update.property = new UserProperty(name, stored.property.timestamp, update.property.getValue(), stored.property.origin);
            } else if (TextUtils.isEmpty(update.triggerEvent)) {
                update.property = new UserProperty(name, update.creationTime, update.property.getValue(), update.property.origin);
                update.active = true;
            }
            if (update.active) {
                UserProperty value = update.property;
                if (this.store.setUserProperty(appId, new UserPropertyData(update.origin, name, value.timestamp, value.getValue()))) {
                    getLogger().debugLogger.logWithThreeArgs("User property updated immediately", appId, name, value.getValue());
                } else {
                    getLogger().errorLogger.logWithThreeArgs("(2)Too many active user properties, ignoring", appId, name, value.getValue());
                }
            }
            if (this.store.putConditionalProperty(update)) {
                getLogger().debugLogger.logWithThreeArgs("Conditional property added", appId, name, update.property.getValue());
            } else {
                getLogger().errorLogger.logWithThreeArgs("Too many conditional properties, ignoring", appId, name, update.property.getValue());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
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
