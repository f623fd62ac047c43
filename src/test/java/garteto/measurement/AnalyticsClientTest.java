package garteto.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * S5, client side: FirebaseAnalytics hands each event to the measurement client, which runs it as
 * a task on its own thread against the measurement service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsClientTest {
    final List<Object[]> calls = new ArrayList<>();

    @Before
    public void freshProcess() {
        FirebaseAnalytics.instance = null;
    }

    /** Waits until the client's thread has run every task queued so far. */
    static void drain(ServiceHolder holder) throws Exception {
        holder.executor.submit(() -> { }).get();
    }

    /** A measurement service that records each call; logEvent fails when failLogEvent is set. */
    ActivityListener recordingService(boolean failLogEvent) {
        return (ActivityListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ActivityListener.class}, (proxy, method, args) -> {
            Object[] call = new Object[args.length + 1];
            call[0] = method.getName();
            System.arraycopy(args, 0, call, 1, args.length);
            calls.add(call);
            if (failLogEvent && method.getName().equals("logEvent")) {
                throw new RemoteException("service gone");
            }
            return null;
        });
    }

    /** An event logged without a time carries the wall-clock time at which it was logged. */
    @Test
    public void eventCarriesWallClockTime() throws Exception {
        ServiceHolder holder = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).measurementClient;
        drain(holder);
        holder.destroyed = false;
        holder.service = recordingService(false);
        Bundle params = new Bundle();
        long before = System.currentTimeMillis();
        holder.logEvent(null, "cut_audio_done", params, false, true, null);
        long after = System.currentTimeMillis();
        drain(holder);
        assertEquals(1, calls.size());
        Object[] call = calls.get(0);
        assertEquals("logEvent", call[0]);
        assertEquals("cut_audio_done", call[2]);
        assertEquals(params, call[3]);
        long time = (Long) call[6];
        assertTrue(time >= before && time <= after);
    }

    /** A failing call loses only that event: it is reported to the service as a health entry
     *  and later events still go. */
    @Test
    public void failedEventIsReportedAndCollectionGoesOn() throws Exception {
        ServiceHolder holder = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).measurementClient;
        drain(holder);
        holder.destroyed = false;
        holder.service = recordingService(true);
        holder.logEvent(null, "merge_done", new Bundle(), false, true, null);
        drain(holder);
        drain(holder);
        assertEquals("logHealthData", calls.get(1)[0]);
        assertEquals(5, calls.get(1)[1]);
        assertEquals("Error with data collection. Data lost.", calls.get(1)[2]);
        assertFalse(holder.destroyed);
        holder.logEvent(null, "split_done", new Bundle(), false, true, null);
        drain(holder);
        assertEquals("split_done", calls.get(2)[2]);
    }
}
