package garteto.core;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

public final class ContextKeyStore {
    public final Context appContext;
    public final String key;
    public String alias;
    public String label;
    public final Map<String, String> values;

    public ContextKeyStore(Context context, String key) {
        // Holds the application context so an activity passed in is not retained.
        this.appContext = context.getApplicationContext();
        this.key = key;
        this.values = new TreeMap<>();
    }
}
