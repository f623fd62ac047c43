package garteto.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.Iterator;
import java.util.Map;

import garteto.collection.IndexedMap;
import garteto.collection.IndexedMapBase;
import garteto.collection.MapViews;

public final class PreferenceFlagStore implements ValueLookup {
    public static final Map<String, PreferenceFlagStore> instances = new IndexedMap<>();
    public SharedPreferences preferences;

    public static void clearInstances() {
        synchronized (PreferenceFlagStore.class) {
            Iterator iter = ((MapViews.ValuesView) ((IndexedMap) instances).values()).iterator();
            while (((MapViews.ViewIterator) iter).hasNext()) {
                SharedPreferences p = ((PreferenceFlagStore) ((MapViews.ViewIterator) iter).next()).preferences;
                throw null;
            }
            ((IndexedMapBase) instances).clear();
        }
    }

    public static PreferenceFlagStore getInstance(Context context, String s) {
        if (SdkVersion.isAtLeastNougat()) {
            throw null;
        }
        PreferenceFlagStore m;
        synchronized (PreferenceFlagStore.class) {
            m = (PreferenceFlagStore) ((IndexedMapBase) instances).get(null);
            if (m == null) {
                StrictMode.ThreadPolicy t = StrictMode.allowThreadDiskReads();
                try {
                    throw null;
                } finally {
                    StrictMode.setThreadPolicy(t);
                }
            }
        }
        return m;
    }

    @Override
    public final Object lookup(String s) {
        throw null;
    }
}
