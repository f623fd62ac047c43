/*
 * Relays a client's measurement calls to the in-process AnalyticsManager engine, which initialize
 * creates from the unwrapped Context, config and timestamp. Initialize must run first: each other
 * remote call starts with checkInitialized, which throws IllegalStateException until then. Answers
 * go back through the caller's ScreenListener as a Bundle, with single values under key "r", and
 * some calls answer with an empty Bundle. Activity lifecycle calls reach the engine's
 * activityCallback only when one is set. Event listeners are wrapped in adapters kept in the
 * listeners map, one per id, and handed to the engine's lifecycle component.
 */
package garteto.measurement2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.collection.ArrayMap;

import java.util.Map;

import garteto.measurement.ActivityListenerStub;
import garteto.measurement.ConfigFlagValue;
import garteto.measurement.RemoteEventListener;
import garteto.measurement.ScreenListener;
import garteto.wrapper.ObjectWrapper;

/**
 * The measurement service the client (garteto.measurement.ServiceHolder) loads through the
 * dynamite loader: it runs the engine (AnalyticsManager) in this process and hands it each call.
 */
public class AppMeasurementDynamiteService extends ActivityListenerStub {
    /** The engine; set by initialize. */
    public AnalyticsManager analyticsManager;
    /** The client's event listeners, by their id. */
    public final Map<Integer, EventListener> listeners = new ArrayMap<>();

    public AppMeasurementDynamiteService() {
    }

    /** Calls before initialize are a client fault. */
    public final void checkInitialized() {
        // analyticsManager is assigned only in initialize, so null here means initialize has not
        // run on this instance.
        if (this.analyticsManager == null) {
            throw new IllegalStateException("Attempting to perform action before initialize.");
        }
    }

    /** Answers the client: the value under key "r". */
    public static void reply(ScreenListener receiver, Bundle result) {
        receiver.onEvent(result);
    }

    /**
     * The value may be null, for example when no screen is recorded, and is still sent under "r".
     */
    public static void replyString(ScreenListener receiver, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        reply(receiver, bundle);
    }

    @Override
    public void initialize(ObjectWrapper<?> context, ConfigFlagValue params, long timestamp) {
        // A second initialize keeps the first engine and only logs a warning, so the context,
        // flags and timestamp of later calls are ignored.
        AnalyticsManager manager = this.analyticsManager;
        if (manager == null) {
            // The timestamp is boxed because getInstance takes a Long.
            this.analyticsManager = AnalyticsManager.getInstance((Context) ObjectWrapper.unwrap(context), params, Long.valueOf(timestamp));
        } else {
            manager.getLogger().warnLogger.logMessage("Attempting to initialize multiple times");
        }
    }

    @Override
    public void logEvent(String origin, String name, Bundle params, boolean isInternal, boolean isRealtime, long timestamp) {
        checkInitialized();
        // All six arguments are forwarded unchanged; only the presence of the engine is checked
        // here.
        this.analyticsManager.getLifecycleCallbacks().logEvent(origin, name, params, isInternal, isRealtime, timestamp);
    }

    @Override
    public void setUserProperty(String origin, String name, ObjectWrapper<?> value, boolean isRealtime, long timestamp) {
        checkInitialized();
    }

    @Override
    public void getUserProperties(String origin, String prefix, boolean includeInternal, ScreenListener receiver) {
        checkInitialized();
        // The reply is an empty Bundle, so the client's callback still fires, with no "r" key.
        reply(receiver, new Bundle());
    }

    /** The SDK's limit of user properties an app may set. */
    @Override
    public void getMaxUserProperties(String origin, ScreenListener receiver) {
        checkInitialized();
        Bundle bundle = new Bundle();
        bundle.putInt("r", 25);
        reply(receiver, bundle);
    }

    @Override
    public void getGmpAppId(ScreenListener receiver) {
        checkInitialized();
        final ScreenListener target = receiver;
        // The answer is computed on the engine's scheduler, so this method returns before the
        // receiver hears anything.
        this.analyticsManager.getScheduler().execute(new Runnable() {
            @Override
            public void run() {
                // analyticsManager is read when the task runs, not when it was queued.
                replyString(target, analyticsManager.getConfigComponent().getGmpAppId());
            }
        });
    }

    @Override
    public void getCurrentScreenName(ScreenListener receiver) {
        checkInitialized();
        // The reply is the origin field of the engine's latestScreen, or null when no screen has
        // been recorded.
        ConditionalUserProperty screen = this.analyticsManager.getStorageComponent().latestScreen;
        replyString(receiver, screen != null ? screen.origin : null);
    }

    @Override
    public void getConditionalUserProperties(String origin, String name, ScreenListener receiver) {
        checkInitialized();
        reply(receiver, new Bundle());
    }

    @Override
    public void setConditionalUserProperty(Bundle property, long timestamp) {
        checkInitialized();
    }

    @Override
    public void clearConditionalUserProperty(String name, String origin, Bundle params) {
        checkInitialized();
    }

    @Override
    public void setCurrentScreen(ObjectWrapper<?> activity, String screenName, String screenClass, long timestamp) {
        checkInitialized();
        Activity target = (Activity) ObjectWrapper.unwrap(activity);
        ScreenTracker tracker = this.analyticsManager.getStorageComponent();
        // The activity's current screen entry supplies the class name when the caller gives none.
        ConditionalUserProperty current = tracker.getScreenFor(target);
        // For example, setCurrentScreen(a, "Home", null, t) records "Home" with the current
        // entry's name as its class, a fresh id from nextId, and timestamp t.
        tracker.trackScreenChange(target, new ConditionalUserProperty(screenName, screenClass != null ? screenClass : current.name, this.analyticsManager.getNetworkComponent().nextId(), true, timestamp), false);
    }

    @Override
    public void beginAdUnitExposure(String adUnitId, long timestamp) {
        checkInitialized();
        // The start and the end of an exposure are handled by two different methods of the task
        // component.
        this.analyticsManager.getTaskComponent().beginAdUnitExposure(adUnitId, timestamp);
    }

    @Override
    public void endAdUnitExposure(String adUnitId, long timestamp) {
        checkInitialized();
        this.analyticsManager.getTaskComponent().trackAdUnitExposure(adUnitId, timestamp);
    }

    @Override
    public void onActivityCreated(ObjectWrapper<?> activity, Bundle savedInstanceState, long timestamp) {
        checkInitialized();
        // With no activityCallback the event is dropped, and the timestamp is unused in every
        // lifecycle call.
        LifecycleCallbacks callbacks = this.analyticsManager.getLifecycleCallbacks().activityCallback;
        if (callbacks != null) {
            callbacks.onActivityCreated((Activity) ObjectWrapper.unwrap(activity), savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(ObjectWrapper<?> activity, long timestamp) {
        checkInitialized();
        LifecycleCallbacks callbacks = this.analyticsManager.getLifecycleCallbacks().activityCallback;
        if (callbacks != null) {
            callbacks.onActivityStarted((Activity) ObjectWrapper.unwrap(activity));
        }
    }

    @Override
    public void onActivityResumed(ObjectWrapper<?> activity, long timestamp) {
        checkInitialized();
        LifecycleCallbacks callbacks = this.analyticsManager.getLifecycleCallbacks().activityCallback;
        if (callbacks != null) {
            callbacks.onActivityResumed((Activity) ObjectWrapper.unwrap(activity));
        }
    }

    @Override
    public void onActivityPaused(ObjectWrapper<?> activity, long timestamp) {
        checkInitialized();
        LifecycleCallbacks callbacks = this.analyticsManager.getLifecycleCallbacks().activityCallback;
        if (callbacks != null) {
            callbacks.onActivityPaused((Activity) ObjectWrapper.unwrap(activity));
        }
    }

    @Override
    public void onActivityStopped(ObjectWrapper<?> activity, long timestamp) {
        checkInitialized();
        LifecycleCallbacks callbacks = this.analyticsManager.getLifecycleCallbacks().activityCallback;
        if (callbacks != null) {
            callbacks.onActivityStopped((Activity) ObjectWrapper.unwrap(activity));
        }
    }

    @Override
    public void onActivityDestroyed(ObjectWrapper<?> activity, long timestamp) {
        checkInitialized();
        LifecycleCallbacks callbacks = this.analyticsManager.getLifecycleCallbacks().activityCallback;
        if (callbacks != null) {
            callbacks.onActivityDestroyed((Activity) ObjectWrapper.unwrap(activity));
        }
    }

    @Override
    public void onActivitySaveInstanceState(ObjectWrapper<?> activity, ScreenListener receiver, long timestamp) {
        checkInitialized();
        LifecycleCallbacks callbacks = this.analyticsManager.getLifecycleCallbacks().activityCallback;
        // outState is created before the null check, so the receiver gets a reply whether or not a
        // callback filled it.
        Bundle outState = new Bundle();
        if (callbacks != null) {
            callbacks.onActivitySaveInstanceState((Activity) ObjectWrapper.unwrap(activity), outState);
        }
        reply(receiver, outState);
    }

    /** Health messages of the client go to the engine's log (and, from warn up, its health store). */
    @Override
    public void logHealthData(int level, String message, ObjectWrapper<?> arg1, ObjectWrapper<?> arg2, ObjectWrapper<?> arg3) {
        checkInitialized();
        // Each optional argument is unwrapped only when present, so a missing one reaches the
        // logger as null.
        this.analyticsManager.getLogger().logAtLevel(level, true, false, message,
                arg1 == null ? null : ObjectWrapper.unwrap(arg1),
                arg2 == null ? null : ObjectWrapper.unwrap(arg2),
                arg3 == null ? null : ObjectWrapper.unwrap(arg3));
    }

    @Override
    public void registerOnMeasurementEventListener(RemoteEventListener listener) throws RemoteException {
        checkInitialized();
        EventListener adapter;
        // Locking the map means two registrations with the same id can't both find it empty and
        // create two adapters.
        synchronized (this.listeners) {
            // The map key is the listener's getEventCount value, so a listener that reports an id
            // already seen reuses that adapter.
            adapter = this.listeners.get(listener.getEventCount());
            if (adapter == null) {
                adapter = new EventListenerAdapter(this, listener);
                this.listeners.put(listener.getEventCount(), adapter);
            }
        }
        this.analyticsManager.getLifecycleCallbacks().listeners.add(adapter);
    }

    @Override
    public void setConsent(Bundle consent, long timestamp) {
        checkInitialized();
    }

    @Override
    public void performAction(Bundle action, ScreenListener receiver, long timestamp) {
        checkInitialized();
        // No action is carried out; the receiver gets an empty Bundle.
        reply(receiver, new Bundle());
    }
}
