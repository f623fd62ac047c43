/*
 * Drives each editor tool end to end under Robolectric with real media files. open builds the
 * intent a picked video carries, starts VideoCutterActivity and fires the player's prepared
 * callback by hand; select reports a finished handle drag in milliseconds; save taps the save item
 * and then the dialog's convert button, and returns the intent meant for ExecutionActivity, which
 * TestMedia.execute turns into an output file that is then probed. Calls must come in that order,
 * since select and save read the static trimmer view that open creates. The controller field links
 * open to leave, which finishes the screen so static state doesn't carry into the next test.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import garteto.trimmer.TrimRangeSeekBar;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCutterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView;

/**
 * Video editor tools V2–V11: each opens VideoCutterActivity with the extras the video picker
 * sets, picks a range on the trimmer, saves through the tool's dialog and runs the command in
 * ExecutionActivity; the output file shows the tool's effect. Then the code's own refusals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditorToolsTest {
    /**
     * Set fresh by makeMedia before each test: a temporary folder inside the app's external files
     * dir, and the six-second clip made in it that most tests open.
     */
    File dir, video;
    /**
     * Set by open; stays null in a test that never opens the editor, so leave has nothing to
     * finish.
     */
    ActivityController<VideoCutterActivity> controller;

    @Before
    public void makeMedia() throws Exception {
        // Inside the app's external files, listed by the MediaStore stand-in.
        dir = Files.createTempDirectory(RuntimeEnvironment.getApplication().getExternalFilesDir(null).toPath(), "tools").toFile();
        TestMedia.useFolder(dir);
        // Six seconds long, so the 0 to 6000 ms ranges below cover it whole; it has sound, while
        // the add-audio test makes a silent clip by passing false.
        video = TestMedia.video(dir, "clip.mp4", 6, true);
    }

    @After
    public void leave() {
        // The tool screen keeps its settings in static fields until it finishes.
        if (controller != null) {
            controller.get().finish();
            // Runs the finish and the lifecycle callbacks it posts on the main looper before the
            // next test starts.
            idle();
        }
    }

    @Test
    public void cutKeepsTheSelectedRange() throws Exception {
        open(video, "videoCutter");
        // Milliseconds, as the range bar reports them: 1000 to 4000 keeps the 3 s asserted below.
        select(1000, 4000);
        // Cutter and mute share the videoTrimOptions dialog and its btn_cutter_convert button; the
        // other tools use fileNameToExecutionDialog with btn_convertAndMerge.
        Intent run = save("videoTrimOptions", R.id.btn_cutter_convert);
        File out = TestMedia.execute(run);
        assertEquals(3.0, TestMedia.duration(out), 0.4);
        // Both streams must survive the cut, in this order, since streams keeps the order the
        // probe lists them in.
        assertEquals(Arrays.asList("video", "audio"), streams(out));
    }

    @Test
    public void muteDropsTheAudioTrack() throws Exception {
        // The title names this tool, not the one opened before it.
        assertEquals("Mute Video", open(video, "muteVideo").getSupportActionBar().getTitle());
        select(0, 4000);
        File out = TestMedia.execute(save("videoTrimOptions", R.id.btn_cutter_convert));
        // Only a video stream is left, and the 4 s length below shows the range was still applied.
        assertEquals(Arrays.asList("video"), streams(out));
        assertEquals(4.0, TestMedia.duration(out), 0.4);
    }

    @Test
    public void fastMotionHalvesTheDuration() throws Exception {
        open(video, "changeMotion");
        VideoTrimView trimmer = VideoCutterActivity.trimmerView;
        // The slider position is the label's index in speedLabels, so looking up 2X stays right if
        // labels are added or reordered.
        trimmer.speedSlider.setPosition(Arrays.asList(trimmer.speedLabels).indexOf("2X"));
        select(0, 4000);
        File out = TestMedia.execute(save("fileNameToExecutionDialog", R.id.btn_convertAndMerge));
        // 4 s of source at 2X plays in 2 s; the sound is kept, as the next line checks.
        assertEquals(2.0, TestMedia.duration(out), 0.3);
        assertEquals(Arrays.asList("video", "audio"), streams(out));
    }

    @Test
    public void videoToGifMakesAGifOfTheRange() throws Exception {
        // Filmed upright: the 160x120 picture is stored a quarter turn round.
        File turned = new File(dir, "turned.mp4");
        // Stream copy with rotate metadata: the stored frames stay 160x120 and only the display
        // rotation changes.
        TestMedia.ffmpeg("-i", video.getPath(), "-c", "copy", "-metadata:s:v", "rotate=90", turned.getPath());
        open(turned, "videoToGif");
        select(0, 2000);
        // A first save backed out of leaves the size for the second as it was.
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.video_cut));
        idle();
        ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("fileNameToExecutionDialog")).dismiss();
        idle();
        Intent run = save("fileNameToExecutionDialog", R.id.btn_convertAndMerge);
        // A GIF run flags its output as a picture in the intent ExecutionActivity receives.
        assertTrue(run.getBooleanExtra("isPicture", false));
        File out = TestMedia.execute(run);
        assertEquals("gif", TestMedia.probe(out, "stream=codec_name").trim());
        assertEquals(2.0, TestMedia.duration(out), 0.2);
        // Upright, two thirds of 120x160.
        assertEquals("80x106", TestMedia.size(out));
    }

    @Test
    public void boomerangPlaysForwardAndBackThreeTimesWithoutSound() throws Exception {
        open(video, "isBoomerang");
        select(0, 2000);
        File out = TestMedia.execute(save("fileNameToExecutionDialog", R.id.btn_convertAndMerge));
        // 2 s forward + 2 s reversed, three times, at 0.3 of the time: 3.6 s.
        assertEquals(3.6, TestMedia.duration(out), 0.3);
        assertEquals(Arrays.asList("video"), streams(out));
    }

    @Test
    public void mirrorSideBySideDoublesTheWidth() throws Exception {
        Activity screen = open(video, "isMirror");
        // Chooses side-by-side before the range and the save, so the command is built with that
        // mode.
        screen.findViewById(R.id.iv_side_by_side).performClick();
        select(0, 3000);
        File out = TestMedia.execute(save("fileNameToExecutionDialog", R.id.btn_convertAndMerge));
        // Width 160 doubled to 320, height kept at 120.
        assertEquals("320x120", TestMedia.size(out));
    }

    @Test
    public void resizeWritesTheTypedSize() throws Exception {
        Activity screen = open(video, "isResize");
        ((EditText) screen.findViewById(R.id.et_width)).setText("80");
        ((EditText) screen.findViewById(R.id.et_height)).setText("60");
        select(0, 3000);
        File out = TestMedia.execute(save("fileNameToExecutionDialog", R.id.btn_convertAndMerge));
        // The typed 80 and 60 become the output size.
        assertEquals("80x60", TestMedia.size(out));
    }

    @Test
    public void rotateRightTurnsThePicture() throws Exception {
        Activity screen = open(video, "isRotate");
        screen.findViewById(R.id.linear_rotateRight).performClick();
        select(0, 3000);
        File out = TestMedia.execute(save("fileNameToExecutionDialog", R.id.btn_convertAndMerge));
        // A quarter turn swaps the 160x120 source to 120 wide by 160 high.
        assertEquals("120x160", TestMedia.size(out));
    }

    @Test
    public void addTextOverlaysTheStickerDrawnByTheEditor() throws Exception {
        Activity screen = open(video, "isAddText");
        screen.findViewById(R.id.btnAddNewText).performClick();
        idle();
        EditText text = screen.findViewById(R.id.et_stickerText);
        text.setText("HELLO");
        // Adds the typed text as a sticker on the editor's static sticker view, counted on the
        // next check.
        screen.findViewById(R.id.btnAddSticker).performClick();
        idle();
        assertEquals(1, VideoTrimView.stickerView.getStickerCount());
        select(0, 3000);
        Intent run = save("fileNameToExecutionDialog", R.id.btn_convertAndMerge);
        // The run intent names the sticker PNG in imgFile; it must already exist and be readable
        // before ExecutionActivity runs.
        BufferedImage sticker = ImageIO.read(new File(run.getStringExtra("imgFile")));
        assertTrue("the PNG holds the text", opaquePixels(sticker) > 0);
        File out = TestMedia.execute(run);
        assertEquals(3.0, TestMedia.duration(out), 0.4);
        // The same frame with and without the overlay.
        File plain = new File(dir, "plain.png");
        File marked = new File(dir, "marked.png");
        // Both frames are taken 1 s in; the output starts at range 0, so the two show the same
        // moment.
        TestMedia.ffmpeg("-ss", "1", "-i", video.getPath(), "-frames:v", "1", plain.getPath());
        TestMedia.ffmpeg("-ss", "1", "-i", out.getPath(), "-frames:v", "1", marked.getPath());
        // differentPixels counts only pixels whose summed RGB difference passes 120, and more than
        // 100 such pixels must change.
        assertTrue(differentPixels(ImageIO.read(plain), ImageIO.read(marked)) > 100);
    }

    @Test
    public void addAudioPicksATrackAndLoopsItUnderTheVideo() throws Exception {
        // A 2 s song in the media folder, made before the picker opens so its listing finds
        // exactly one row.
        TestMedia.audio(dir, "song.m4a", 2);
        // The video has no audio of its own, so any audio stream in the output comes from the
        // picked song.
        VideoCutterActivity screen = open(TestMedia.video(dir, "silent.mp4", 6, false), "addAudio");
        screen.findViewById(R.id.btn_select_audio).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(AudioListActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("audioSelectorForAddAudio", false));
        // The editor waits for the picker's answer under request code 1212.
        assertEquals(1212, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        // In the picker: the song's row, then the trim sheet's done button.
        AudioListActivity audioPicker = Robolectric.buildActivity(AudioListActivity.class, picker).setup().get();
        // Grants the storage permission the picker asked for under request code 786, after which
        // its listing fills.
        audioPicker.onRequestPermissionsResult(786, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The listing fills in the background; waits (limit 10000) until the adapter holds the one
        // song.
        TestMedia.waitFor(() -> audioPicker.audioAdapter != null && audioPicker.audioAdapter.getItemCount() == 1, 10000);
        TestMedia.tap(audioPicker.audioRecyclerView, 0, R.id.constraint_nameView);
        idle();
        // The latest toast is the failure message, so a refusal in the picker shows why.
        assertNotNull(ShadowToast.getTextOfLatestToast(), audioPicker.doneTrimButton);
        audioPicker.doneTrimButton.performClick();
        assertTrue(audioPicker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(audioPicker).getResultCode());
        Intent answer = shadowOf(audioPicker).getResultIntent();
        assertTrue(answer.getStringExtra("audioFile").endsWith("song.m4a"));
        // Hands the picker's result to the editor as the system would, with the intent it was
        // started with.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, answer);
        idle();
        assertTrue(VideoCutterActivity.hasAudioFile);
        select(0, 6000);
        File out = TestMedia.execute(save("fileNameToExecutionDialog", R.id.btn_convertAndMerge));
        assertEquals(Arrays.asList("video", "audio"), streams(out));
        // The 2 s track loops for the whole 6 s video.
        assertEquals(6.0, Double.parseDouble(TestMedia.probe(out, "stream=duration", "-select_streams", "a").trim()), 0.3);

        // Muted on its bar, the track stays muted when the end of playback prepares it again.
        SeekBar volume = VideoTrimView.addedVolumeSeekBar;
        volume.setProgress(0);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        // Moves playback to the 6 s end and runs one progress tick, the path that prepares the
        // track again.
        VideoTrimView.videoView.seekTo(6000);
        VideoCutterActivity.trimmerView.progressRunnable.run();
        assertEquals(0, volume.getProgress());
        // The player's own left volume must be 0, not just the bar's progress.
        assertEquals(0f, shadowOf(VideoTrimView.audioPlayer).getLeftVolume(), 0f);
    }

    @Test
    public void aRangeShorterThanThreeSecondsIsRefused() throws Exception {
        open(video, "videoCutter");
        // One millisecond under the 3000 ms minimum.
        select(0, 2999);
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.video_cut));
        idle();
        // No dialog opened; the toast gives the reason instead.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("videoTrimOptions"));
        assertEquals(controller.get().getString(R.string.video_length_validation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGifOverFiveSecondsIsRefused() throws Exception {
        open(video, "videoToGif");
        // 6000 ms is past the GIF limit of 5 s.
        select(0, 6000);
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.video_cut));
        idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("fileNameToExecutionDialog"));
        assertEquals("Gif should not be longer than 5 Seconds", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFromAppSettingsOnAScreenMadeAnew() throws Exception {
        // Sent to settings after "don't ask again"; the screen made anew meanwhile keeps no save item.
        VideoCutterActivity screen = open(video, "videoCutter");
        // Still refused, and the system would refuse at once: not asked again (that reopened settings without end).
        screen.onActivityResult(111, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(screen).getLastRequestedPermission());
        // Granted there: the screen stays, and the user saves again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 111 is the return from app settings; the result code is cancelled both
        // times, so only the permission state differs between the two calls.
        screen.onActivityResult(111, Activity.RESULT_CANCELED, null);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("videoTrimOptions"));
    }

    /** Opens the editor as the video picker does for a tapped video, and lets the player prepare. */
    VideoCutterActivity open(File file, String tool) throws Exception {
        // The keys and string values the video picker puts in its bundle; width and height are
        // strings, not ints.
        Bundle bundle = new Bundle();
        bundle.putString("path", file.getPath());
        bundle.putString("title", file.getName());
        bundle.putString("resolution", "160x120");
        bundle.putString("width", "160");
        bundle.putString("height", "120");
        bundle.putBoolean(tool, true);
        // Only add-audio gets a duration, in hh:mm:ss form.
        if (tool.equals("addAudio")) {
            bundle.putString("duration", "00:00:06");
        }
        TestMedia.describe(file);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCutterActivity.class)
                .putExtra("contentUri", TestMedia.contentUri(file)).putExtra("bundle", bundle);
        // setup runs create, start and resume, so the trimmer view exists after this line.
        controller = Robolectric.buildActivity(VideoCutterActivity.class, intent).setup();
        ShadowVideoView player = shadowOf(VideoTrimView.videoView);
        // Robolectric's video view never prepares a file, so the duration comes from probing the
        // file and the prepared callback is fired by hand with a blank MediaPlayer.
        player.setDuration(TestMedia.probe(file).durationMs);
        player.getOnPreparedListener().onPrepared(new MediaPlayer());
        idle();
        return controller.get();
    }

    /** Moves the trimmer's handles, as a drag on the range bar reports it. */
    void select(long from, long to) {
        VideoTrimView trimmer = VideoCutterActivity.trimmerView;
        // Both ends are passed at once with ACTION_UP, as the bar reports a finished drag; the
        // handles themselves are not moved.
        trimmer.rangeChangeListener.onRangeSeekBarValuesChanged(trimmer.rangeSeekBar, from, to,
                MotionEvent.ACTION_UP, true, TrimRangeSeekBar.Thumb.MIN);
    }

    /** Taps save, then the dialog's convert button; returns the intent that starts the run. */
    Intent save(String dialogTag, int convertButton) throws InterruptedException {
        VideoCutterActivity screen = controller.get();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.video_cut));
        idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(dialogTag);
        // If no dialog appeared, the latest toast (a refusal) becomes the failure message.
        assertNotNull(ShadowToast.getTextOfLatestToast(), dialog);
        dialog.getDialog().findViewById(convertButton).performClick();
        return TestMedia.started(screen, ExecutionActivity.class);
    }

    /** Lets the main thread run what is due, layout passes included. */
    static void idle() {
        // Advances the looper clock by 50 ms, so posts delayed by up to that much run too, not
        // only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static int opaquePixels(BufferedImage image) {
        int count = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Alpha is the top byte; the unsigned shift keeps alpha 255 at 255 rather than
                // negative, so any nonzero alpha counts.
                if ((image.getRGB(x, y) >>> 24) > 0) {
                    count++;
                }
            }
        }
        return count;
    }

    static int differentPixels(BufferedImage a, BufferedImage b) {
        int count = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                int p = a.getRGB(x, y), q = b.getRGB(x, y);
                // Sums the red, green and blue differences, 0 to 765; red off by 100 and green by
                // 30 gives 130, which counts. Pixels are read over a's size, so b must be at least
                // as large.
                int d = Math.abs((p >> 16 & 255) - (q >> 16 & 255)) + Math.abs((p >> 8 & 255) - (q >> 8 & 255))
                        + Math.abs((p & 255) - (q & 255));
                if (d > 120) {
                    count++;
                }
            }
        }
        return count;
    }

    static List<String> streams(File file) throws Exception {
        // The probe prints one codec type per stream; splitting on whitespace gives, for example,
        // [video, audio] in stream order.
        return Arrays.asList(TestMedia.probe(file, "stream=codec_type").trim().split("\\s+"));
    }
}
