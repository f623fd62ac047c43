/*
 * Checks a launch from the launcher intent: the application object starts analytics and enables
 * the Crashlytics flag, the splash fetches and activates values from a local config server, and
 * the main screen starts exactly at the hand-over time and not before it. Each test writes a
 * temporary JSON file for the server to answer with and passes the server's URL in the
 * "remoteconfig.url" system property; both are undone afterwards.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.RemoteConfigServer;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplashScreen;

/**
 * S1: the launcher starts App (Firebase app, Crashlytics flag, analytics) and SplashScreen, which
 * fetches and activates the remote config and hands over to MainActivity 8 s later.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class StartSplashTest {
    RemoteConfigServer server;
    File values;

    @Before
    public void startConfigServer() throws Exception {
        // The single key lets the test tell whether a fetched value actually reached the
        // activity's config.
        values = File.createTempFile("frc", ".json");
        Files.write(values.toPath(), "{\"unrelated_key\":\"1\"}".getBytes());
        server = new RemoteConfigServer(0, values);
        System.setProperty("remoteconfig.url", server.url());
    }

    @After
    public void stopConfigServer() {
        server.stop();
        // System properties are JVM-wide, so clearing the URL here keeps later test classes from
        // reaching a stopped server.
        System.clearProperty("remoteconfig.url");
        values.delete();
    }

    @Test
    public void launcherStartsAppThenSplashThenMainAfterEightSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof App);
        assertNotNull(App.analytics);
        // The default of false makes this fail unless the app has written the flag as true.
        assertTrue(context.getSharedPreferences("com.google.firebase.crashlytics", 0)
                .getBoolean("firebase_crashlytics_collection_enabled", false));

        // Taken before the activity is built, so the wait that follows can watch for the hand-over
        // being posted from this moment on.
        long start = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, SplashStart.launcherIntent()).setup().get();
        long handOver = SplashStart.waitForHandOverPosted(start);
        // the fetched config was activated: it is in the activated cache file
        assertTrue(new File(context.getFilesDir(), "frc_" + context.getString(R.string.google_app_id) + "_firebase_activate.json").exists());
        assertEquals("1", splash.remoteConfig.getString("unrelated_key"));

        // Stops 100 ms short of the hand-over: with hand-over at start+8000 and now at start+300,
        // this idles 7600 ms, and nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(handOver - SystemClock.uptimeMillis() - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // These last 100 ms cross the hand-over time, so the main screen must be started now and
        // the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashStart.MAIN, started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
