package garteto.measurement2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
