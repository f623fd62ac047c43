/*
 * Drives the home screen the way a user would. Each tile tap must request storage permission under
 * code 786. The test answers that request with the result intent the system would send, then
 * checks which activity MainActivity started. The helpers all read and drain the same
 * ShadowActivity queues of started activities and requested permissions, so within one home
 * instance they must run as tap, then answer, then inspection. The second test follows a denial
 * through the app-details settings screen and back.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.MainActivity;

/**
 * S3: each home tile, after the storage permission is granted, opens its screen with its extra;
 * a denial the system no longer asks about sends the user to the app's settings (111), and
 * coming back still denied asks again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class HomeTilesTest {
    /**
     * Package prefix that, joined to a simple class name from the tile table, gives the class name
     * the started intent must carry.
     */
    static final String ACT = "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.";
    /**
     * The exact array every tile request must carry, and every simulated answer echoes back in its
     * names extra.
     */
    static final String[] READ = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Builds MainActivity through create, start and resume, so each test begins on a freshly shown
     * home screen with empty shadow queues.
     */
    static MainActivity openHome() {
        Context context = RuntimeEnvironment.getApplication();
        // started the way OpenMainActivityRunnable starts it
        return Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
    }

    /** Taps a tile (past the 200 ms double-tap guard) and returns the permission request it made. */
    static ShadowActivity.PermissionsRequest tap(MainActivity home, int id) {
        // Moving the shadow clock before every click keeps taps in one test out of the guard
        // window; 300 ms clears 200 ms with room.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        home.findViewById(id).performClick();
        // Only the most recent request is returned, so this checks its code and permissions, not
        // how many requests the click made.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(786, request.requestCode);
        assertArrayEquals(READ, request.requestedPermissions);
        return request;
    }

    /** Answers the permission dialog the way the system does: as the result of its request. */
    static void answer(MainActivity home, int result) {
        // The permission dialog is recorded as an activity started for result with the
        // REQUEST_PERMISSIONS action; its intent is what the answer must be delivered against.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.intent.getAction());
        // The same intent also sits in the plain started queue; draining it lets a caller's next
        // getNextStartedActivity see the screen the app opens.
        assertEquals(asked.intent, shadowOf(home).getNextStartedActivity());
        // One name and one result, matching lengths, as the system's reply carries them.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", READ)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    /**
     * Returns the single screen the grant opened; when nothing opened, the result is null and the
     * caller's getComponent throws.
     */
    static Intent openedAfterGrant(MainActivity home, int id) {
        tap(home, id);
        answer(home, PackageManager.PERMISSION_GRANTED);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // a possible interstitial must not open anything offline
        assertNull(shadowOf(home).getNextStartedActivity());
        return opened;
    }

    @Test
    public void everyTileOpensItsScreenWithItsExtra() {
        MainActivity home = openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_myCreation).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.txt_creation_label).getVisibility());

        // Each row holds a view id, the simple class name of the screen to open, and the boolean
        // extra that must be true, or null where none is checked. All rows share one home
        // instance.
        Object[][] tiles = {
                {R.id.iv_video_converter, "VideoListActivity", "videoToAudio"},
                {R.id.iv_video_cutter, "VideoListActivity", "videoCutter"},
                {R.id.iv_muteVideo, "VideoListActivity", "muteVideo"},
                {R.id.iv_motionVideo, "VideoListActivity", "changeMotion"},
                {R.id.iv_Gif, "VideoListActivity", "videoToGif"},
                {R.id.iv_mirrorVideo, "VideoListActivity", "isMirror"},
                {R.id.iv_resizeVideo, "VideoListActivity", "isResize"},
                {R.id.iv_rotateVideo, "VideoListActivity", "isRotate"},
                {R.id.iv_cropVideo, "VideoListActivity", "isCrop"},
                {R.id.iv_mergeVideo, "VideoListActivity", "isVideoMerge"},
                {R.id.iv_boomerang, "VideoListActivity", "isBoomerang"},
                {R.id.iv_blurMask, "VideoListActivity", "isBlurMask"},
                {R.id.iv_add_audio, "VideoListActivity", "addAudio"},
                {R.id.iv_addText, "VideoListActivity", "isAddText"},
                {R.id.txt_compress, "VideoListActivity", "isCompression"},
                {R.id.iv_audio_cutter, "AudioListActivity", "audioTrim"},
                {R.id.iv_audioMerge, "AudioListActivity", "audioMerge"},
                {R.id.iv_audioMix, "AudioListActivity", "audioMix"},
                {R.id.iv_audioSpeed, "AudioListActivity", "isAudioPitch"},
                {R.id.iv_audioFormat, "AudioListActivity", "isAudioFormat"},
                {R.id.iv_audioBitrate, "AudioListActivity", "isAudioBitrate"},
                {R.id.iv_audioSplit, "AudioListActivity", "isAudioSplit"},
                {R.id.iv_gifToVideo, "GifListActivity", null},
                {R.id.iv_myCreation, "OutputFolderActivity", null},
                {R.id.iv_settings, "SettingActivity", null},
        };
        for (Object[] tile : tiles) {
            Intent opened = openedAfterGrant(home, (Integer) tile[0]);
            assertEquals(ACT + tile[1], opened.getComponent().getClassName());
            if (tile[2] != null) {
                // getBooleanExtra defaults to false, so a missing extra fails the same way as one
                // set to false.
                assertTrue(tile[2] + " not set", opened.getBooleanExtra((String) tile[2], false));
            }
        }
        // Kept out of the table because its extra is an int: ImageSelectionActivity must be asked
        // for 10 images.
        Intent slideShow = openedAfterGrant(home, R.id.iv_slideShow);
        assertEquals(ACT + "ImageSelectionActivity", slideShow.getComponent().getClassName());
        assertEquals(10, slideShow.getIntExtra("noOfImage", 0));
    }

    @Test
    public void deniedForGoodGoesToAppSettingsThenAsksAgain() {
        MainActivity home = openHome();
        ShadowActivity.PermissionsRequest request = tap(home, R.id.iv_audio_cutter);
        // denied, and the system will not show the dialog again (no rationale)
        answer(home, PackageManager.PERMISSION_DENIED);
        // A denial with no rationale must start the app-details screen for result under 111,
        // scoped to this package by the data URI.
        ShadowActivity.IntentForResult toSettings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(111, toSettings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.intent.getAction());
        assertEquals("package:" + home.getPackageName(), toSettings.intent.getDataString());
        assertEquals(toSettings.intent, shadowOf(home).getNextStartedActivity());

        // back from settings still without the permission: not asked again while the system
        // would refuse at once (that reopened settings without end), nothing opened
        shadowOf(home).receiveResult(toSettings.intent, Activity.RESULT_CANCELED, null);
        // The same object as the first request shows that no new request was made on this return.
        assertSame(request, shadowOf(home).getLastRequestedPermission());
        assertNull(shadowOf(home).getNextStartedActivity());

        // once the system will show its dialog again: asked again under 786
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // The same settings result is delivered again; with the rationale now true, the app must
        // request again.
        shadowOf(home).receiveResult(toSettings.intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.PermissionsRequest again = shadowOf(home).getLastRequestedPermission();
        assertTrue(again != request);
        assertEquals(786, again.requestCode);

        // granted this time: the tool the user tapped opens, and only then
        answer(home, PackageManager.PERMISSION_GRANTED);
        // The tapped tile survives the trip to settings and the repeated request, so the grant
        // opens the audio list with audioTrim set.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ACT + "AudioListActivity", opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("audioTrim", false));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
