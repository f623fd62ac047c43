package garteto.measurement2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import garteto.measurement.GservicesFlags;
import garteto.util.FlagContext;

/**
 * The engine's flags (batch size and count limits, ad-id cache time...) as FlagValue reads them:
 * a value given by the caller wins; before the engine starts, and on the main thread, the
 * provider is never asked; on a worker thread its value is used, or the default when it fails.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineFlagValueTest {
    @After
    public void engineStopped() {
        FlagContext.context = null;
    }

    static <V> V onWorker(FlagValue<V> flag) throws InterruptedException {
        AtomicReference<V> out = new AtomicReference<>();
        Thread t = new Thread(() -> out.set(flag.getValue(null)));
        t.start();
        t.join();
        return out.get();
    }

    @Test
    public void beforeEngineStartsDefaultOrGivenValue() throws Exception {
        AtomicBoolean asked = new AtomicBoolean();
        FlagValue<Integer> flag = new FlagValue<>("measurement.test.limit", 5, 5, () -> {
            asked.set(true);
            return 9;
        });
        assertEquals(Integer.valueOf(7), flag.getValue(7));
        assertEquals(Integer.valueOf(5), onWorker(flag));
        assertFalse(asked.get());
    }

    @Test
    public void workerThreadUsesProviderOrDefaultOnFailure() throws Exception {
        FlagContext.context = new ThreadUtils();
        assertEquals(Integer.valueOf(9), onWorker(new FlagValue<>("measurement.test.limit", 5, 5, () -> 9)));
        FlagValue<Integer> failing = new FlagValue<>("measurement.test.limit", 5, 5, () -> {
            throw new IllegalStateException("no flag source");
        });
        assertEquals(Integer.valueOf(5), onWorker(failing));
    }

    @Test
    public void mainThreadNeverAsksProvider() {
        FlagContext.context = new ThreadUtils();
        AtomicBoolean asked = new AtomicBoolean();
        FlagValue<Integer> flag = new FlagValue<>("measurement.test.limit", 5, 5, () -> {
            asked.set(true);
            return 9;
        });
        assertEquals(Integer.valueOf(5), flag.getValue(null));
        assertFalse(asked.get());
    }

    /** A Gservices flag with no stored value reads as the caller's default: with no Gservices
     *  provider, from a provider that has no row for it, and again from the cache. */
    @Test
    public void gservicesFlagWithoutValueReadsAsGivenDefault() {
        GservicesFlags.cache = null;
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        assertEquals("7", GservicesFlags.getString(resolver, "measurement.test.limit", "7"));
        ShadowContentResolver.registerProviderInternal("com.google.android.gsf.gservices", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return new MatrixCursor(new String[]{"key", "value"});
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        assertEquals("7", GservicesFlags.getString(resolver, "measurement.test.limit", "7"));
        assertEquals("7", GservicesFlags.getString(resolver, "measurement.test.limit", "7"));
    }
}
