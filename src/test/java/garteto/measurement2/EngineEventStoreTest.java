package garteto.measurement2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import garteto.audioload.MediaUtils;
import garteto.measurement.BatchRecord;
import garteto.measurement.EventBuilder;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.App;

/**
 * S5: an event the app logs (MediaUtils.logAnalyticsEvent, as ExecutionActivity does) goes through
 * FirebaseAnalytics and the measurement client into the engine, which runs in this process (no
 * Play services), checks it and stores it in its local database; an event or parameter name the
 * engine's validation rejects is not stored, an "_err" event is stored instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineEventStoreTest {

    /** Waits until the client's thread and then the engine's worker thread are idle. */
    static AnalyticsManager drain(FirebaseAnalytics analytics) throws Exception {
        analytics.measurementClient.executor.submit(() -> { }).get();
        AnalyticsManager engine = AnalyticsManager.instance;
        assertNotNull("engine not started", engine);
        for (int i = 0; i < 4; i++) {
            engine.resultCallback.worker.submit(() -> { }).get();
        }
        return engine;
    }

    @Test
    public void loggedEventIsStoredAndInvalidNamesAreRejected() throws Exception {
        FirebaseAnalytics.instance = null;
        AnalyticsManager.instance = null;
        // what App.onCreate does
        App.analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());

        Bundle params = new Bundle();
        params.putString("type", "ringtone");
        params.putString("bad key", "x");
        MediaUtils.logAnalyticsEvent("activity_execution_set_as", params);
        MediaUtils.logAnalyticsEvent("firebase_set_as", new Bundle());

        AnalyticsManager engine = drain(App.analytics);
        assertFalse(App.analytics.measurementClient.destroyed);
        List<CallOrigin> stored = engine.resultCallback.worker.submit(() -> engine.getDataHelper().readEvents(100)).get();
        Map<String, Bundle> byName = new HashMap<>();
        for (CallOrigin event : stored) {
            byName.put(event.name, event.params.copyBundle());
        }

        Bundle event = byName.get("activity_execution_set_as");
        assertNotNull("event not stored: " + byName.keySet(), event);
        assertEquals("ringtone", event.getString("type"));
        assertEquals("app", event.getString("_o"));
        // the invalid parameter name is dropped and noted
        assertNull(event.get("bad key"));
        assertEquals(3L, event.getLong("_err"));
        assertEquals("bad key", event.getString("_ev"));

        // a reserved prefix: not stored, reported as _err 13
        assertFalse(byName.containsKey("firebase_set_as"));
        Bundle error = byName.get("_err");
        assertNotNull("no _err event: " + byName.keySet(), error);
        assertEquals(13L, error.getLong("_err"));
        assertEquals("firebase_set_as", error.getString("_ev"));
    }

    /** The app's manifest switch firebase_analytics_collection_enabled=false stops collection:
     *  the engine's consent check answers 4 and a logged event is not stored. */
    @Test
    public void manifestOptOutStopsCollection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putBoolean("firebase_analytics_collection_enabled", false);
        FirebaseAnalytics.instance = null;
        AnalyticsManager.instance = null;
        App.analytics = FirebaseAnalytics.getInstance(app);

        MediaUtils.logAnalyticsEvent("activity_execution_set_as", new Bundle());

        AnalyticsManager engine = drain(App.analytics);
        assertEquals(Integer.valueOf(4), engine.resultCallback.worker.submit(engine::computeConsentStatus).get());
        assertEquals(0, engine.resultCallback.worker.submit(() -> engine.getDataHelper().readEvents(100)).get().size());
    }

    /** Activity lifecycle as the client forwards it: a resume starts a session (_s) and a screen
     *  view (_vs); a pause followed by 2 s with no resume records the engagement (_e, _et: the
     *  3 s the screen was shown, in ms) and the app going to the background (_ab). */
    @Test
    public void pauseWithoutResumeLogsEngagementAndBackground() throws Exception {
        FirebaseAnalytics.instance = null;
        AnalyticsManager.instance = null;
        App.analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        drain(App.analytics);

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        drain(App.analytics);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.pause();
        AnalyticsManager engine = drain(App.analytics);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        drain(App.analytics);

        Map<String, Bundle> byName = new HashMap<>();
        for (CallOrigin event : engine.resultCallback.worker.submit(() -> engine.getDataHelper().readEvents(100)).get()) {
            byName.put(event.name, event.params.copyBundle());
        }
        assertNotNull("no session start: " + byName.keySet(), byName.get("_s"));
        assertNotNull("no screen view: " + byName.keySet(), byName.get("_vs"));
        long engaged = byName.get("_e").getLong("_et");
        assertTrue("engagement " + engaged, engaged >= 3000 && engaged < 4000);
        assertNotNull("no app background: " + byName.keySet(), byName.get("_ab"));
    }

    /** An event record as it is built for a batch: its name is present once set, and a
     *  timestamp alone does not make it so. */
    @Test
    public void batchRecordNamePresentOnlyOnceSet() {
        EventBuilder builder = BatchRecord.newBuilder();
        builder.setTimestampMicros(3_600_000L);
        assertFalse(builder.instance.hasName());
        builder.setName("cut_audio_done");
        assertTrue(builder.instance.hasName());
    }
}
