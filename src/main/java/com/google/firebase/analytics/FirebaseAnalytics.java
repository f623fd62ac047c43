package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import garteto.measurement.ServiceHolder;

/**
 * The app's entry to analytics: one instance per process. The measurement engine behind it
 * (garteto.measurement*) is joined by the analytics part.
 */
public final class FirebaseAnalytics {
    public static volatile FirebaseAnalytics instance;

    public final Context context;
    /** The measurement client the events go to. */
    public final ServiceHolder measurementClient;

    public FirebaseAnalytics(Context context) {
        this.context = context;
        this.measurementClient = new ServiceHolder(context, null, null, null);
    }

    public void logEvent(String name, Bundle params) {
        measurementClient.logEvent(null, name, params, false, true, null);
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
