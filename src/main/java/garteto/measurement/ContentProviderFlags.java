/*
 * Loads key/value flags from a content provider URI and caches them, keeping one instance per URI
 * in a static map. Creating an instance registers a ContentObserver on the URI, and clearInstances
 * unregisters every observer before emptying the map. Reads go through getFlags, which loads the
 * map lazily, once, under a lock, and falls back to an empty map when loading fails.
 */
package garteto.measurement;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.collection.ArrayMap;
import garteto.util.Preconditions;

public final class ContentProviderFlags implements ValueLookup {

    public static final Map<Uri, ContentProviderFlags> sInstances = new ArrayMap<>();
    public static final String[] PROJECTION = new String[]{"key", "value"};

    public volatile Map<String, String> flagMap;

    public final ContentResolver resolver;
    public final Uri uri;
    public final ContentObserver observer = new FlagContentObserver(this);
    public final Object lock = new Object();
    public final List<Task> listeners = new ArrayList<>();

    public ContentProviderFlags(ContentResolver resolver, Uri uri) {
        // Throwing null raises a NullPointerException, so a null resolver or URI fails before any
        // observer is registered.
        if (resolver == null) throw null;
        if (uri == null) throw null;

        this.resolver = resolver;
        this.uri = uri;

        resolver.registerContentObserver(uri, false, this.observer);
    }

    public static ContentProviderFlags getInstance(ContentResolver resolver, Uri uri) {
        synchronized (ContentProviderFlags.class) {
            ContentProviderFlags instance = sInstances.get(uri);

            if (instance == null) {
                try {
                    // Registration may throw SecurityException; null is then returned and nothing
                    // is cached, so a later call for the same URI tries again.
                    instance = new ContentProviderFlags(resolver, uri);
                } catch (SecurityException e) {
                    return instance;
                }
                sInstances.put(uri, instance);
            }
            return instance;
        }
    }

    public static void clearInstances() {
        synchronized (ContentProviderFlags.class) {
            for (ContentProviderFlags instance : sInstances.values()) {
                instance.resolver.unregisterContentObserver(instance.observer);
            }
            sInstances.clear();
        }
    }

    @Override
    public Object lookup(String key) {
        return getFlags().get(key);
    }

    public Map<String, String> getFlags() {
        Map<String, String> flags = this.flagMap;
        if (flags == null) {
            // Double-checked: the volatile field is read again under the lock, so concurrent
            // callers trigger only one load.
            synchronized (lock) {
                flags = this.flagMap;
                if (flags == null) {
                    // Disk reads are allowed on this thread during the load, and the previous
                    // policy is restored in finally even when the load fails.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        flags = (Map<String, String>) Preconditions.callSafely(new FlagLoader(this));
                    } catch (SecurityException | SQLiteException | IllegalStateException e) {
                        Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
                        // A failed load leaves flagMap null, so the next call tries again while
                        // this one returns an empty map.
                        flags = null;
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                    this.flagMap = flags;
                }
            }
        }
        return flags != null ? flags : Collections.emptyMap();
    }
}
