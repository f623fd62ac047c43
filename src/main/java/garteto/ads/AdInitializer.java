package garteto.ads;

import android.content.Context;

/**
 * First step of Mobile Ads SDK initialization: keeps the application context the SDK works with.
 */
public final class AdInitializer {
    public static AdInitializer instance;
    public Context context;

    // The second argument is not used.
    public void initialize(Context context, String unused) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
