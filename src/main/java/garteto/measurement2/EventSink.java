package garteto.measurement2;

import android.os.Bundle;
import android.os.RemoteException;

import garteto.util.Preconditions;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Where the app's events enter the engine: each is handed to the worker thread, checked (name,
 * parameters), given the current screen and its origin, and passed to the service connection,
 * which stores it. A name that fails the check is not logged; an "_err" event reports it.
 */
public final class EventSink extends InitializableService {
    public LifecycleCallbacks activityCallback;
    /** Takes the "_err" events that validation raises. */
    public final LogCallback errorListener = new ErrorEventListener(this);
    /** Told of every event logged (the client's registered listeners). */
    public final Set<EventListener> listeners = new CopyOnWriteArraySet<>();
    /** The client's event interceptor; set once. */
    public ServiceHolder interceptor;
    /** The source (lower is more important) and update number of the consent last applied. */
    public int appliedConsentSource = 100;
    public long appliedConsentSequence = -1L;

    public EventSink(AnalyticsManager analyticsManager) {
        super(analyticsManager);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    /** An event of the engine's own (origin "auto"/"am"), timed now. */
    public final void logEvent(String origin, String name, Bundle params) {
        logEvent(origin, name, params, false, true, this.app.clock.currentTimeMillis());
    }

    /**
     * An event as the measurement API hands it over (origin null for the app's own calls, which
     * count as "app"). screen_view events of the app are screen changes: they go to the screen
     * tracker.
     */
    public final void logEvent(String origin, String name, Bundle params, boolean isInternal, boolean isRealtime, long timestamp) {
        final String eventOrigin = origin == null ? "app" : origin;
        final Bundle eventParams = params == null ? new Bundle() : params;
        final String eventName = name;
        final long time = timestamp;
        this.app.getScheduler().execute(new Runnable() {
            @Override
            public void run() {
                handleEvent(eventOrigin, eventName, time, eventParams);
            }
        });
    }

    /** Called on the worker thread. */
    public final void logEventAt(String origin, String name, long timestamp, Bundle params) {
        checkOnWorkerThread();
        handleEvent(origin, name, timestamp, params);
    }

    /** Names of the app ("app" origin) are checked as public names: no "_" start, none reserved. */
    public final void handleEvent(String origin, String name, long timestamp, Bundle params) {
        checkOnWorkerThread();
        checkInitialized();
        if (!this.app.isMeasurementEnabled()) {
            this.app.getLogger().debugLogger.logMessage("Event not sent since app measurement is disabled");
            return;
        }
        boolean isPublic = "app".equals(origin);
        BundleConverter utils = this.app.getNetworkComponent();
        int code = utils.validateEventName(name, isPublic);
        if (code != 0) {
            this.app.getLogger().errorLogger.logWithArg("Invalid public event name. Event will not be logged (FE)", this.app.getConsentComponent().formatEventName(name));
            BundleConverter.reportError(this.errorListener, null, code, "_ev", BundleConverter.trim(name, 40), name != null ? name.length() : 0);
            return;
        }
        Bundle eventParams = utils.buildEvent(null, name, params, null, isPublic);
        eventParams.putString("_o", origin);
        if (isPublic && !"_err".equals(name)) {
            ScreenTracker.putScreenParams(this.app.getStorageComponent().getCurrentScreen(false), eventParams, false);
        }
        CallOrigin event = new CallOrigin(name, new BundleParcel(eventParams), origin, timestamp);
        this.app.getLogger().verboseLogger.logWithArg("Logging event", this.app.getConsentComponent().formatEventName(name));
        this.app.getServiceComponent().logEvent(event, origin);
        for (EventListener listener : this.listeners) {
            listener.onEvent(origin, name, new Bundle(eventParams), timestamp);
        }
    }

    /** An event handed over with its options, run on the worker thread as the app's events are. */
    public final void dispatchEvent(String origin, String name, long timestamp, Bundle params, boolean persistent, boolean trusted, boolean internal, String appInstanceId) {
        handleEvent(origin, name, timestamp, params == null ? new Bundle() : params);
    }

    /** Sets a user property of the given origin through the service connection (on the worker thread). */
    public final void dispatch(String origin, String name, Object value, long timestamp) {
        checkOnWorkerThread();
        checkInitialized();
        if (!this.app.isMeasurementEnabled()) {
            this.app.getLogger().verboseLogger.logMessage("User property not set since app measurement is disabled");
            return;
        }
        MeasurementConnection connection = this.app.getServiceComponent();
        connection.checkOnWorkerThread();
        connection.checkInitialized();
        UserProperty property = new UserProperty(name, timestamp, value, origin);
        connection.enqueue(new SetUserPropertyTask(connection, connection.createMetadata(true), false, property));
    }

    /** Sets the client's event interceptor (on the worker thread); a second, other one is refused. */
    public final void update(ServiceHolder interceptor) {
        checkOnWorkerThread();
        checkInitialized();
        if (interceptor != null && interceptor != this.interceptor) {
            Preconditions.checkState(this.interceptor == null, "EventInterceptor already set.");
        }
        this.interceptor = interceptor;
    }

    /**
     * After the data-collection state changed: when measurement is on, the service is told the
     * app's state anew (an app launch with the current metadata).
     */
    public final void flush() {
        checkOnWorkerThread();
        checkInitialized();
        if (!this.app.isMeasurementEnabled()) {
            return;
        }
        this.app.getLogger().verboseLogger.logMessage("Updating Scion state (FE)");
        final MeasurementConnection connection = this.app.getServiceComponent();
        connection.checkOnWorkerThread();
        connection.checkInitialized();
        final ConditionalProperty metadata = connection.createMetadata(true);
        connection.enqueue(new Runnable() {
            @Override
            public void run() {
                IMeasurementService service = connection.service;
                if (service == null) {
                    connection.app.getLogger().errorLogger.logMessage("Failed to send app launch to the service; not connected to service");
                    return;
                }
                try {
                    service.onAppStart(metadata);
                    connection.resetTimeout();
                } catch (RemoteException e) {
                    connection.app.getLogger().errorLogger.logWithArg("Failed to send app launch to the service", e);
                }
            }
        });
    }

    /**
     * Consent changed: measurement runs only while both ad and analytics storage are allowed; the
     * switch follows unless the app itself turned measurement off.
     */
    public final void setConsent(ConsentSettings settings) {
        checkOnWorkerThread();
        boolean enabled = settings.isAnalyticsAllowed() && settings.isAdStorageAllowed();
        if (enabled != this.app.ready) {
            this.app.ready = enabled;
            Boolean fromApi = this.app.getPersistedConfig().isCollectionEnabledFromApi();
            if (!enabled || fromApi == null || fromApi.booleanValue()) {
                setMeasurementEnabled(Boolean.valueOf(enabled));
            }
        }
    }

    public final void setMeasurementEnabled(Boolean enabled) {
        checkOnWorkerThread();
        checkInitialized();
        this.app.getLogger().debugLogger.logWithArg("Setting app measurement enabled (FE)", enabled);
        this.app.getPersistedConfig().setCollectionEnabled(enabled);
        if (this.app.ready || (enabled != null && !enabled.booleanValue())) {
            flush();
        }
    }

    /**
     * Applies consent update number sequence from source: an older update from a source no more
     * important than the last one is dropped, and one the stored consent outranks is ignored.
     * Otherwise it is stored and the service told (reset first drops the locally stored events).
     * force asks for the app instance id again, which this engine does not keep.
     */
    public static void processConsent(EventSink sink, ConsentSettings settings, int source, long sequence, boolean reset, boolean force) {
        sink.checkOnWorkerThread();
        sink.checkInitialized();
        if (sequence <= sink.appliedConsentSequence && ConsentSettings.isAtMost(sink.appliedConsentSource, source)) {
            sink.app.getLogger().infoLogger.logWithArg("Dropped out-of-date consent setting, proposed settings", settings);
            return;
        }
        if (!sink.app.getPersistedConfig().storeConsent(settings, source)) {
            sink.app.getLogger().infoLogger.logWithArg("Lower precedence consent source ignored, proposed source", Integer.valueOf(source));
            return;
        }
        sink.appliedConsentSequence = sequence;
        sink.appliedConsentSource = source;
        MeasurementConnection connection = sink.app.getServiceComponent();
        connection.checkOnWorkerThread();
        connection.checkInitialized();
        if (reset) {
            sink.app.getDataHelper().resetData();
        }
        connection.enqueue(new ConsentSettingsTask(connection, connection.createMetadata(false)));
    }
}
