package com.google.firebase.analytics;

import android.content.Context;

/**
 * The app's entry to analytics: one instance per process. The measurement engine behind it
 * (garteto.measurement*) is joined by the analytics part.
 */
public final class FirebaseAnalytics {
    public static volatile FirebaseAnalytics instance;

    public final Context context;

    public FirebaseAnalytics(Context context) {
        this.context = context;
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
