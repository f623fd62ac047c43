/*
 * Queues the client's work on a single worker thread, with the start-up task submitted first so
 * that it runs before any call queued later. The constructor also registers a lifecycle forwarder
 * on the Application. handleException separates fatal start-up failures, which set destroyed and
 * are only logged, from later errors, which are logged and can also be reported through a
 * HealthLogTask on the same queue. logEvent queues a LogEventTask.
 */
package garteto.measurement;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import garteto.util.Clock;
import garteto.util.DefaultClock;

/**
 * The measurement client behind FirebaseAnalytics: each call becomes a GuardedTask run in order
 * on one "ScionFrontendApi" thread against the measurement service that InitializeTask loads.
 */
public final class ServiceHolder {
    public final Clock clock;
    public final ExecutorService executor;
    /** Log tag ("FA"). */
    public final String logTag;
    public volatile ActivityListener service;
    /** Set when start-up failed: later tasks do nothing. */
    public boolean destroyed;

    public ServiceHolder(Context context, String appId, String origin, Bundle params) {
        this.logTag = "FA";
        this.clock = DefaultClock.INSTANCE;
        // With one core and one max thread and an unbounded queue, tasks run one at a time in
        // submission order. Core-thread timeout lets the idle thread end after 60 seconds; a new
        // one is started for the next task.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());
        pool.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so its size cannot be changed by casting back.
        this.executor = Executors.unconfigurableExecutorService(pool);
        // Queued inside the constructor, before any other task can be submitted.
        this.executor.execute(new InitializeTask(this, appId, origin, context, params));
        Application application = (Application) context.getApplicationContext();
        // Without an Application, construction still succeeds; lifecycle events are then not
        // forwarded.
        if (application == null) {
            Log.w(this.logTag, "Unable to register lifecycle notifications. Application null.");
        } else {
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleForwarder(this));
        }
    }

    /** A custom app id and origin count only together, and only when FirebaseAnalytics is absent. */
    public static boolean isValidPair(String appId, String origin) {
        // Either value missing rejects the pair.
        if (appId == null || origin == null) {
            return false;
        }
        try {
            // Passing false loads the class without running its static initializers; finding it
            // makes the pair invalid.
            Class.forName("com.google.firebase.analytics.FirebaseAnalytics", false, ServiceHolder.class.getClassLoader());
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }

    public final void handleException(Exception e, boolean fatal, boolean report) {
        // OR-ing means a later non-fatal error never clears an earlier fatal flag.
        this.destroyed |= fatal;
        if (fatal) {
            Log.w(this.logTag, "Data collection startup failed. No data will be collected.", e);
            return;
        }
        if (report) {
            // The report runs after every task already queued, while the log line below is written
            // at once.
            this.executor.execute(new HealthLogTask(this, "Error with data collection. Data lost.", e));
        }
        Log.w(this.logTag, "Error with data collection. Data lost.", e);
    }

    /** Queues one event. */
    public final void logEvent(String origin, String name, Bundle params, boolean isInternal, boolean isRealtime, Long timestamp) {
        // Runs after every task queued before it, including start-up.
        this.executor.execute(new LogEventTask(this, timestamp, origin, name, params, isInternal, isRealtime));
    }
}
