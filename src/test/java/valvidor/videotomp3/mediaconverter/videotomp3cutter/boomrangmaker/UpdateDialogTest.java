/*
 * Runs SplashScreen against a local config server and covers these cases: a normal update with a
 * Later button, a forced update without one, a second start that reuses the activated config, the
 * backoff after a failed fetch, an offered version that is not above this build, and a stopped
 * server. The update JSON is served as a string value under "update_key", the name set in the
 * "gl2jnilib.updateAppKey" property. Most tests then advance the main looper 8 s and check that
 * the main screen was started.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.RemoteConfigServer;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplashScreen;

/**
 * S2: the update check reads the update JSON from the remote config (served by the stand-in under
 * the key name GL2JNILib hands out) and shows the update dialog; forced updates have no cancel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class UpdateDialogTest {
    RemoteConfigServer server;
    File values;

    @Before
    public void startConfigServer() throws Exception {
        // The file starts empty: each test fills it through serve, and one test deletes it
        // instead.
        values = File.createTempFile("frc", ".json");
        server = new RemoteConfigServer(0, values);
        System.setProperty("remoteconfig.url", server.url());
        // serve writes the update under this same name, so the property and the served key must
        // stay in step.
        System.setProperty("gl2jnilib.updateAppKey", "update_key");
    }

    @After
    public void stopConfigServer() {
        server.stop();
        System.clearProperty("remoteconfig.url");
        System.clearProperty("gl2jnilib.updateAppKey");
        values.delete();
    }

    /**
     * JSONObject.quote escapes the update JSON into a string literal, so the config value is a
     * string and not a nested object: {"A":1} is written as {"update_key":"{\"A\":1}"}.
     */
    void serve(String updateJson) throws Exception {
        String quoted = org.json.JSONObject.quote(updateJson);
        Files.write(values.toPath(), ("{\"update_key\":" + quoted + "}").getBytes());
    }

    /**
     * The fetch result reaches the dialog through the main looper, so the loop idles it between
     * short sleeps and fails after 20 s without a dialog.
     */
    static AlertDialog waitForDialog() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (ShadowAlertDialog.getLatestAlertDialog() == null) {
            assertTrue("no update dialog", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static SplashScreen launch() {
        // setup() takes the activity through create, start and resume, which is where the check
        // begins.
        return Robolectric.buildActivity(SplashScreen.class, SplashStart.launcherIntent()).setup().get();
    }

    @Test
    public void normalUpdateShowsBothButtonsAndLaterGoesOnToMain() throws Exception {
        // The title carries bold markup, but the asserted text has none, so the dialog must render
        // the markup rather than show it. Version 34 leads to a dialog, while 33 in
        // versionNotAboveThisBuildShowsNoDialog does not.
        serve("{\"NORMAL_UPDATE_FLAG\":true,\"NORMAL_UPDATE_VERSION\":34,\"VERSION_TITLE\":\"<b>New version</b>\","
                + "\"VERSION_MESSAGE\":\"Faster cuts\",\"DOWNLOAD_URL\":\"https://example.invalid/app\"}");
        SplashScreen splash = launch();
        AlertDialog dialog = waitForDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.update_title)).getText().toString());
        assertEquals("Faster cuts", ((TextView) dialog.findViewById(R.id.update_desc)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_update).getVisibility());
        View cancel = dialog.findViewById(R.id.btn_update_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        // Later closes the dialog, and the 8 s idle that follows reaches the splash's hand-over to
        // the main screen.
        cancel.performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashStart.MAIN, started.getComponent().getClassName());
    }

    @Test
    public void forcedUpdateHasNoCancelAndUpdateOpensTheLink() throws Exception {
        // The normal flag is off here, so only the forced fields can produce the dialog.
        serve("{\"NORMAL_UPDATE_FLAG\":false,\"NORMAL_UPDATE_VERSION\":0,\"FORCE_UPDATE_FLAG\":true,\"FORCE_UPDATE_VERSION\":40,"
                + "\"VERSION_TITLE\":\"Required\",\"VERSION_MESSAGE\":\"Please update\",\"DOWNLOAD_URL\":\"https://example.invalid/app\"}");
        SplashScreen splash = launch();
        AlertDialog dialog = waitForDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());

        // Update opens the download URL through ACTION_VIEW and finishes the splash, with no
        // hand-over to the main screen.
        dialog.findViewById(R.id.btn_update).performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.invalid/app", started.getDataString());
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondStartWithinTheFetchIntervalKeepsTheActivatedConfig() throws Exception {
        serve("{\"NORMAL_UPDATE_FLAG\":true,\"NORMAL_UPDATE_VERSION\":34,\"VERSION_TITLE\":\"New\","
                + "\"VERSION_MESSAGE\":\"New\",\"DOWNLOAD_URL\":\"https://example.invalid/app\"}");
        launch();
        waitForDialog().findViewById(R.id.btn_update_cancel).performClick();

        // the server no longer offers an update, but the config fetched a moment ago is still fresh
        serve("{\"NORMAL_UPDATE_FLAG\":false,\"NORMAL_UPDATE_VERSION\":0}");
        // Clears the first launch's dialog so waitForDialog can only return one shown by the
        // second launch.
        ShadowAlertDialog.reset();
        launch();
        // A dialog here means the second launch used the config activated a moment ago and not the
        // new values that no longer offer an update.
        assertTrue(waitForDialog().isShowing());
    }

    @Test
    public void unavailableServerIsNotAskedAgainDuringItsBackoff() throws Exception {
        // With no values file, the first launch sees the server as unavailable.
        values.delete();
        long start = SystemClock.uptimeMillis();
        launch();
        SplashStart.waitForHandOverPosted(start);
        // Moves well past the first launch's 8 s hand-over before the second launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));

        // the server is back with an update, but the app waits out its 2-minute backoff
        serve("{\"NORMAL_UPDATE_FLAG\":true,\"NORMAL_UPDATE_VERSION\":34,\"VERSION_TITLE\":\"New\","
                + "\"VERSION_MESSAGE\":\"New\",\"DOWNLOAD_URL\":\"https://example.invalid/app\"}");
        start = SystemClock.uptimeMillis();
        SplashScreen splash = launch();
        SplashStart.waitForHandOverPosted(start);
        // No dialog even though an update is now served, because this launch is still inside the
        // backoff that started after the failed fetch.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertEquals(SplashStart.MAIN, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionNotAboveThisBuildShowsNoDialog() throws Exception {
        serve("{\"NORMAL_UPDATE_FLAG\":true,\"NORMAL_UPDATE_VERSION\":33,\"VERSION_TITLE\":\"Old\","
                + "\"VERSION_MESSAGE\":\"Old\",\"DOWNLOAD_URL\":\"https://example.invalid/app\"}");
        long start = SystemClock.uptimeMillis();
        SplashScreen splash = launch();
        SplashStart.waitForHandOverPosted(start);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertEquals(SplashStart.MAIN, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverDownStillGoesOnToMain() throws Exception {
        // Stopped before the launch, so the fetch fails, yet the splash must still hand over to
        // the main screen after 8 s.
        server.stop();
        long start = SystemClock.uptimeMillis();
        SplashScreen splash = launch();
        SplashStart.waitForHandOverPosted(start);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertEquals(SplashStart.MAIN, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
