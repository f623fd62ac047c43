/*
 * Exercises the app's audio tools end to end under Robolectric. Each test writes sine-tone files
 * into a shared temporary folder with ffmpeg, opens a screen with the intent or picked list that
 * screen reads, and drives its views and dialogs. It then opens the ExecutionActivity or
 * SplitExecutionActivity that the screen started and waits until a file is saved. The saved file
 * is checked by probing its codec, duration or bitrate, and by decoding it to 16 kHz mono PCM: rms
 * measures loudness and a Goertzel filter shows which tone is strongest in a time window. waitFor
 * and pass advance the main looper's clock and sleep in real time together, because loading and
 * conversion run on worker threads.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garteto.audio.MediaParser;
import garteto.audio.MediaParserFactory;
import garteto.audioload.MediaPathResolver;
import garteto.audioload.MediaUtils;
import garteto.audioload.SwipeMoveCallback;
import garteto.audiotrim.MergeAudioDialog;
import garteto.listener2.AudioDataLoadThread;
import garteto.model.AudioItem;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioCutterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioPitchActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedAudioListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedMixAudioListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplitExecutionActivity;

/**
 * Audio tools A1–A7: each screen is opened with the extras (or the picked list) its caller leaves,
 * driven through its own controls and dialogs, and the command it builds runs in its execution
 * screen on tones made with ffmpeg; the saved file shows the tool's effect. Then the code's own
 * refusals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioToolsTest {
    /**
     * Created once for the whole class and shared by every test, so tones from earlier tests stay
     * in the folder; each test writes under its own file names.
     */
    static File dir;
    /**
     * Every controller opened through open() is collected here so leave() can finish it; JUnit
     * makes a new instance per test, so the list starts empty each time.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void makeFolder() throws Exception {
        dir = Files.createTempDirectory("audio-tools").toFile();
    }

    @Before
    public void mediaStore() {
        // The MediaStore stand-in over the folder; the media player knows each file's real length.
        TestMedia.useFolder(dir);
        // The picked list is static and lives across tests in the same JVM, so it is reset before
        // each test.
        AudioListActivity.selectedItems = new ArrayList<>();
        // Storage access as the home screen asks for it before any tool opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void leave() {
        // Finishing every screen, then idling, lets finish-time work run before the next test
        // starts.
        for (ActivityController<?> screen : screens) {
            screen.get().finish();
        }
        TestMedia.idle();
    }

    @Test
    public void cutKeepsTheMarkedRangeWithFadesInTheChosenFormat() throws Exception {
        // A 6 s stereo 440 Hz tone; the 1 s and 4 s marks typed below fall well inside it.
        File song = tone("cut.m4a", 440, 6, 44100);
        Bundle bundle = new Bundle();
        bundle.putString("path", song.getPath());
        bundle.putString("title", "cut");
        bundle.putString("artist", null);
        // The cutter is given the content URI and a bundle with path, title and artist, the same
        // extras its caller sets.
        AudioCutterActivity cutter = open(AudioCutterActivity.class, new Intent()
                .putExtra("contentUri", TestMedia.contentUri(song)).putExtra("bundle", bundle));
        // Both conditions are needed: the sound file must be parsed and the loading dialog
        // dismissed before the waveform fields can be read.
        waitFor(() -> cutter.soundFile != null && !cutter.loadingDialog.isShowing(), "waveform not loaded");
        // The waveform is the file's own: its frames span the file's 6 s.
        assertEquals(6.0, cutter.regularWaveform.framesToSeconds(cutter.totalFrames), 0.1);
        // A positive gain at the middle frame shows the waveform comes from the tone and not from
        // silence.
        assertTrue(cutter.soundFile.getFrameGains()[cutter.soundFile.getFrameCount() / 2] > 0);

        // Start 1 and end 4 give a 3 s clip, which is the 3.0 s checked on the output.
        type(cutter.startTimeText, "1");
        type(cutter.endTimeText, "4");
        cutter.findViewById(R.id.btn_audio_trim_advanced).performClick();
        TestMedia.idle();
        DialogFragment advanced = (DialogFragment) cutter.getSupportFragmentManager().findFragmentByTag("audioTrimAdvanceDialog");
        // Position 1 is tapped in both the fade-in and fade-out lists; the rms checks at each end
        // of the output rely on a fade being chosen there.
        tapRow(advanced.getView().findViewById(R.id.recy_fade_in), 1);
        tapRow(advanced.getView().findViewById(R.id.recy_fade_out), 1);
        advanced.getView().findViewById(R.id.btn_advanced_ok).performClick();
        TestMedia.idle();
        // The row of "OGG" is its index in MediaUtils.formatNames, and the probe below expects the
        // vorbis codec in the output.
        tapRow(cutter.formatList, Arrays.asList(MediaUtils.formatNames).indexOf("OGG"));
        cutter.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));

        File out = execute(TestMedia.started(cutter, ExecutionActivity.class));
        assertEquals("vorbis", TestMedia.probe(out, "stream=codec_name").trim());
        assertEquals(3.0, TestMedia.duration(out), 0.15);
        short[] pcm = pcm(out);
        // The level from 1.4 to 1.6 s sits in the middle of the 3 s clip, away from both fades,
        // and serves as the reference for the two edge windows.
        double middle = rms(pcm, 1.4, 1.6);
        assertTrue("fades in", rms(pcm, 0.0, 0.1) < middle / 4);
        assertTrue("fades out", rms(pcm, 2.9, 3.0) < middle / 4);
    }

    @Test
    public void anMp3FromThePickerIsReadFrameByFrameOnTheLoadThreadAndCut() throws Exception {
        File song = tone("cut.mp3", 440, 6, 22050);
        // MediaParser's mp3 factory, wrapped to note the thread that makes the file's parser.
        MediaParserFactory mp3 = MediaParser.factories[2];
        AtomicReference<Thread> parsedOn = new AtomicReference<>();
        MediaParser.factories[2] = new MediaParserFactory() {
            public MediaParser create() {
                parsedOn.set(Thread.currentThread());
                return mp3.create();
            }

            public String[] getExtensions() {
                return mp3.getExtensions();
            }
        };
        // The factory array is static, so the finally block puts the original mp3 factory back
        // even when an assertion fails; otherwise later tests would keep recording threads.
        try {
            AudioListActivity picker = openPicker("audioTrim");
            tap(picker, song);
            AudioCutterActivity cutter = open(AudioCutterActivity.class, TestMedia.started(picker, AudioCutterActivity.class));
            waitFor(() -> cutter.soundFile != null && !cutter.loadingDialog.isShowing(), "waveform not loaded");
            // MPEG-2 frames of 576 samples at 22.05 kHz span the file's 6 s, read off the main thread.
            assertEquals(6.0, cutter.regularWaveform.framesToSeconds(cutter.totalFrames), 0.1);
            assertTrue(cutter.soundFile.getFrameGains()[cutter.soundFile.getFrameCount() / 2] > 0);
            // The assertion message is the thread's toString, so a failure names the thread that
            // actually built the parser.
            assertTrue(String.valueOf(parsedOn.get()), parsedOn.get() instanceof AudioDataLoadThread);
            type(cutter.startTimeText, "1");
            type(cutter.endTimeText, "4");
            cutter.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
            assertEquals(3.0, TestMedia.duration(execute(TestMedia.started(cutter, ExecutionActivity.class))), 0.15);
        } finally {
            MediaParser.factories[2] = mp3;
        }
    }

    @Test
    public void aWavFromThePickerIsDecodedAndCutWithNoFadeAtFullLevel() throws Exception {
        File song = new File(dir, "gap.wav");
        // A 7 s, 440 Hz tone with its volume set to zero from 5.5 to 6.5 s, giving a silent
        // stretch that the waveform gains must show.
        TestMedia.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=7", "-af",
                "volume=enable='between(t,5.5,6.5)':volume=0", song.getPath());
        TestMedia.describe(song);
        AudioListActivity picker = openPicker("audioTrim");
        tap(picker, song);
        AudioCutterActivity cutter = open(AudioCutterActivity.class, TestMedia.started(picker, AudioCutterActivity.class));
        waitFor(() -> cutter.customSoundFile != null && !cutter.loadingDialog.isShowing(), "waveform not loaded");
        // The decoded waveform is the file's own: 7 s, lower in the silent stretch than in the tone.
        assertEquals(7.0, cutter.customWaveform.framesToSeconds(cutter.totalFrames), 0.1);
        int[] gains = cutter.customSoundFile.getFrameGains();
        // Integer division, so the result is truncated: for instance, 44100 samples per second
        // with 1024 samples per frame gives 43, and frame 6 × 43 = 258 lands close to 6 s.
        int framesPerSecond = cutter.customSoundFile.getSampleRate() / cutter.customSoundFile.getSamplesPerFrame();
        // The frame near 6 s lies inside the muted stretch, and the frame near 3 s lies in the
        // tone.
        assertTrue(gains[6 * framesPerSecond] < gains[3 * framesPerSecond] / 4);
        type(cutter.startTimeText, "1");
        type(cutter.endTimeText, "4");
        cutter.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        File out = execute(TestMedia.started(cutter, ExecutionActivity.class));
        assertEquals(3.0, TestMedia.duration(out), 0.15);
        short[] pcm = pcm(out);
        // The advanced dialog is never opened here, so the first 0.1 s must stay within 10% of the
        // middle level.
        assertTrue("no fade in", rms(pcm, 0.0, 0.1) > rms(pcm, 1.4, 1.6) * 0.9);
    }

    @Test
    public void mergeJoinsThreeFilesInTheChosenOrder() throws Exception {
        File low = tone("low.mp3", 300, 2, 44100);
        File middle = tone("middle.mp3", 700, 3, 44100);
        File high = tone("high.mp3", 1500, 1, 44100);
        // Picked in the order high, low, middle; their lengths of 1 + 2 + 3 s give the 6 s total
        // checked below.
        TestMedia.pick(high, low, middle);
        SelectedAudioListActivity list = open(SelectedAudioListActivity.class, new Intent());
        // Back from the app settings screen, write access refused for good: not asked again (that
        // reopened settings without end).
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With write access denied, the settings-screen result comes back cancelled, and no new
        // permission request may be recorded.
        list.onActivityResult(111, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(list).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.findViewById(R.id.btn_merge).performClick();
        TestMedia.idle();
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("audioMergeConfirmDialog");
        // The dialog has its own btn_merge, separate from the screen's button with the same id;
        // this click confirms the merge.
        dialog.getDialog().findViewById(R.id.btn_merge).performClick();

        File out = execute(TestMedia.started(list, ExecutionActivity.class));
        assertEquals(6.0, TestMedia.duration(out), 0.2);
        short[] pcm = pcm(out);
        // high (0–1 s), then low (1–3 s), then middle (3–6 s)
        assertEquals(1500, loudest(pcm, 0.2, 0.8, 300, 700, 1500));
        assertEquals(300, loudest(pcm, 1.5, 2.5, 300, 700, 1500));
        assertEquals(700, loudest(pcm, 4.0, 5.5, 300, 700, 1500));
    }

    @Test
    public void mergeTakesTheTypedNameAndTheDraggedOrder() throws Exception {
        File low = tone("drag-low.mp3", 300, 1, 44100), middle = tone("drag-middle.mp3", 700, 1, 44100),
                high = tone("drag-high.mp3", 1500, 1, 44100);
        // Picked as low, middle, high. Moving row 2 onto row 0 shifts the others down, which gives
        // high, low, middle.
        TestMedia.pick(low, middle, high);
        SelectedAudioListActivity list = open(SelectedAudioListActivity.class, new Intent());
        RecyclerView rows = list.recyclerView;
        // What the item-touch helper reports while the last row is dragged onto the first: a shift.
        assertTrue(new SwipeMoveCallback(list.adapter).onMove(rows, rows.getChildViewHolder(row(rows, 2)),
                rows.getChildViewHolder(row(rows, 0))));
        list.findViewById(R.id.btn_merge).performClick();
        TestMedia.idle();
        MergeAudioDialog dialog = (MergeAudioDialog) list.getSupportFragmentManager().findFragmentByTag("audioMergeConfirmDialog");
        type(dialog.nameInput, "Morning mix");
        dialog.mergeButton.performClick();

        File out = execute(TestMedia.started(list, ExecutionActivity.class));
        // The typed name becomes the file name, with .mp3 added.
        assertEquals("Morning mix.mp3", out.getName());
        short[] pcm = pcm(out);
        // high (0–1 s), then low (1–2 s), then middle (2–3 s)
        assertEquals(1500, loudest(pcm, 0.2, 0.8, 300, 700, 1500));
        assertEquals(300, loudest(pcm, 1.2, 1.8, 300, 700, 1500));
        assertEquals(700, loudest(pcm, 2.2, 2.8, 300, 700, 1500));
    }

    @Test
    public void mixPutsBothTracksInOneFile() throws Exception {
        File a = tone("a.mp3", 440, 3, 44100);
        File b = tone("b.mp3", 1000, 2, 44100);
        TestMedia.pick(a, b);
        SelectedMixAudioListActivity mix = open(SelectedMixAudioListActivity.class, new Intent());
        mix.findViewById(R.id.btn_mix).performClick();
        TestMedia.idle();
        // The mix dialog's own button starts the mix.
        mix.mixDialog.findViewById(R.id.btn_mix_audios).performClick();

        File out = execute(TestMedia.started(mix, ExecutionActivity.class));
        // "shortest" is checked: the mix lasts as long as the shorter track.
        assertEquals(2.0, TestMedia.duration(out), 0.2);
        short[] pcm = pcm(out);
        // Neither track contains 700 Hz, so its power is the floor; each tone must be more than 50
        // times stronger than it within the same second.
        double a440 = power(pcm, 0.5, 1.5, 440), b1000 = power(pcm, 0.5, 1.5, 1000), other = power(pcm, 0.5, 1.5, 700);
        assertTrue("440 Hz in the mix", a440 > 50 * other);
        assertTrue("1000 Hz in the mix", b1000 > 50 * other);
    }

    @Test
    public void tempoAndPitchOnePointFiveTakeTwoThirdsOfTheTimeAFifthHigher() throws Exception {
        // 44.1 kHz in, saved at the dialog's 48 kHz
        File song = tone("tempo.mp3", 440, 6, 44100);
        AudioPitchActivity pitch = open(AudioPitchActivity.class, pitchIntent(song, "isAudioPitch"));
        // Both seek bars are dragged to 100. The check that follows pins the speed at 1.5 for that
        // position.
        drag(pitch.speedSeekBar, 100);
        drag(pitch.pitchSeekBar, 100);
        assertEquals(1.5f, pitch.speed, 0.001f);
        pitch.applyButton.performClick();
        TestMedia.idle();
        pitch.dialog.findViewById(R.id.btn_mix_audios).performClick();

        File out = execute(TestMedia.started(pitch, ExecutionActivity.class));
        // 6 s divided by a speed of 1.5 gives the expected 4 s.
        assertEquals(4.0, TestMedia.duration(out), 0.15);
        // 440 × 1.5 = 660 Hz must beat the other candidate frequencies over 1–3 s of the output.
        assertEquals(660, loudest(pcm(out), 1, 3, 440, 479, 660, 718));
    }

    @Test
    public void bitrateChangeWritesTheChosenBitrate() throws Exception {
        File song = tone("rate.flac", 440, 4, 44100);
        AudioPitchActivity pitch = open(AudioPitchActivity.class, pitchIntent(song, "isAudioBitrate"));
        // The probe of the file sets the slider's range and the old bitrate: a FLAC stream has no
        // bit_rate, so the format's.
        int old = Integer.parseInt(TestMedia.probe(song, "format=bit_rate").trim()) / 1000;
        // The old bitrate label is filled in asynchronously, so the test waits until it reads the
        // probed value followed by " Kbps".
        waitFor(() -> pitch.oldBitrateText.getText().toString().equals(old + " Kbps"), "bitrate not probed");
        assertEquals(old, pitch.bitrateSeekBar.getMax());
        drag(pitch.bitrateSeekBar, 64);
        // The value the screen keeps for the chosen bitrate, read from its field and allowed to
        // differ from 64 by 2.
        int chosen = pitch.unusedIndex;
        assertEquals(64, chosen, 2);
        pitch.applyButton.performClick();
        TestMedia.idle();
        pitch.dialog.findViewById(R.id.btn_mix_audios).performClick();

        File out = execute(TestMedia.started(pitch, ExecutionActivity.class));
        // The output's probed bitrate in kbps must match the chosen value within 4.
        assertEquals(chosen, Integer.parseInt(TestMedia.probe(out, "format=bit_rate").trim()) / 1000, 4);
    }

    @Test
    public void formatChangeWritesTheChosenCodec() throws Exception {
        File song = tone("format.mp3", 440, 3, 44100);
        AudioListActivity picker = openPicker("isAudioFormat");
        tap(picker, song);
        // The format spinner lives in the picker's dialog, and the "flac" entry is selected by its
        // index in supportedFormats.
        Spinner formats = picker.dialog.findViewById(R.id.spinnerAudioFormat);
        formats.setSelection(Arrays.asList(picker.supportedFormats).indexOf("flac"));
        TestMedia.idle();
        picker.dialog.findViewById(R.id.btn_mix_audios).performClick();

        File out = execute(TestMedia.started(picker, ExecutionActivity.class));
        assertEquals("flac", TestMedia.probe(out, "stream=codec_name").trim());
        assertEquals(3.0, TestMedia.duration(out), 0.15);
    }

    @Test
    public void splitGivesTwoFilesThatMeetAtTheSplitPoint() throws Exception {
        // 6.64 s, so that the two clip lengths checked below add up to the whole tone.
        File song = tone("split.mp3", 440, 6.64, 44100);
        AudioPitchActivity pitch = open(AudioPitchActivity.class, pitchIntent(song, "isAudioSplit"));
        // The split point starts in the middle; one step back moves it a second earlier.
        assertEquals(3000, pitch.splitSeekBar.getProgress());
        pitch.findViewById(R.id.ib_decrease_time).performClick();
        pitch.applyButton.performClick();

        // The second save hands over after a 1 s delay on the main clock.
        waitFor(() -> shadowOf(pitch).peekNextStartedActivity() != null, "split not started");
        Intent run = TestMedia.started(pitch, SplitExecutionActivity.class);
        SplitExecutionActivity split = open(SplitExecutionActivity.class, run);
        waitFor(() -> split.root2.getVisibility() == View.VISIBLE, "split not saved");
        File first = new File(split.filePath1), second = new File(split.filePath2);
        assertEquals(2.0, TestMedia.duration(first), 0.1);
        // 2.0 + 4.64 = 6.64 s: the two clips together cover the tone, so they meet at the split
        // point.
        assertEquals(4.64, TestMedia.duration(second), 0.1);

        // Set as, with the preselected Ringtone item, makes the first clip the ringtone.
        split.setAsButton1.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestMedia.idle();
        assertEquals("Successfully Set as Ringtone!", ((TextView) split.toastView.findViewById(R.id.message)).getText());
        assertEquals(first.getPath(), ringtone());
        // Without write-settings access the settings screen opens; back from it (cancelled) with
        // access now granted, the second clip is the ringtone.
        AppOpsManager appOps = split.getSystemService(AppOpsManager.class);
        // MODE_ERRORED leaves the app without write-settings access, so setting the second clip
        // must go through the settings screen.
        shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), split.getPackageName(), AppOpsManager.MODE_ERRORED);
        split.setAsButton2.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestMedia.idle();
        ShadowActivity.IntentForResult toSettings = shadowOf(split).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, toSettings.intent.getAction());
        shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), split.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The cancelled result arrives after access is allowed, and the screen then sets the
        // second clip without asking again.
        shadowOf(split).receiveResult(toSettings.intent, Activity.RESULT_CANCELED, null);
        TestMedia.idle();
        assertEquals(second.getPath(), ringtone());
    }

    /**
     * Resolves the default ringtone URI back to a file path, so it can be compared with the clip
     * paths.
     */
    static String ringtone() {
        Application app = RuntimeEnvironment.getApplication();
        return MediaPathResolver.resolvePath(app, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void mergeWithOneFileIsRefused() throws Exception {
        TestMedia.pick(tone("alone.mp3", 440, 2, 44100));
        SelectedAudioListActivity list = open(SelectedAudioListActivity.class, new Intent());
        // With a single picked file, the merge button starts disabled.
        assertFalse(list.mergeButton.isEnabled());
    }

    @Test
    public void mixGoesOnOnlyWithTwoFiles() throws Exception {
        File a = tone("pick-a.mp3", 440, 2, 44100), b = tone("pick-b.mp3", 660, 2, 44100), c = tone("pick-c.mp3", 880, 2, 44100);
        AudioListActivity picker = openPicker("audioMix");
        tap(picker, a);
        // One file leaves Next disabled and two enable it. A third tap keeps it enabled, but the
        // click is refused with a toast and starts nothing.
        assertFalse(picker.nextButton.isEnabled());
        tap(picker, b);
        assertTrue(picker.nextButton.isEnabled());
        tap(picker, c);
        picker.nextButton.performClick();
        assertEquals("Only Two Audios are Allowed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void removingTheSecondOfTwoFilesLeavesTheMergeScreen() throws Exception {
        TestMedia.pick(tone("one.mp3", 440, 2, 44100), tone("two.mp3", 880, 2, 44100));
        SelectedAudioListActivity list = open(SelectedAudioListActivity.class, new Intent());
        assertTrue(list.mergeButton.isEnabled());
        RecyclerView rows = list.recyclerView;
        // Removing row 1 leaves one file, which is too few to merge, so the screen finishes and
        // shows a toast.
        row(rows, 1).findViewById(R.id.iv_remove_audio).performClick();
        TestMedia.idle();
        assertEquals(1, SelectedAudioListActivity.selectedAudios.size());
        assertTrue(list.isFinishing());
        assertEquals("Select More Than One Audio", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCutShorterThanOneWholeSecondIsRefused() throws Exception {
        File song = tone("short.m4a", 440, 6, 44100);
        Bundle bundle = new Bundle();
        bundle.putString("path", song.getPath());
        AudioCutterActivity cutter = open(AudioCutterActivity.class, new Intent()
                .putExtra("contentUri", TestMedia.contentUri(song)).putExtra("bundle", bundle));
        waitFor(() -> cutter.soundFile != null, "waveform not loaded");
        // Both marks fall within second 2. The refusal comes with the toast for equal start and
        // end positions.
        type(cutter.startTimeText, "2.1");
        type(cutter.endTimeText, "2.9");
        cutter.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        TestMedia.idle();
        assertEquals("Start and End position can not be same", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cutter).getNextStartedActivity());
    }

    // ---- screens

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // The component is set here, so callers can pass either a blank intent or one taken from a
        // started activity.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        // setup() takes the activity through create, start, resume and visible before the test
        // touches its views.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        TestMedia.idle();
        return controller.get();
    }

    /** The audio picker as a home-screen tile opens it, once the user allows storage access. */
    AudioListActivity openPicker(String tool) throws InterruptedException {
        AudioListActivity picker = open(AudioListActivity.class, new Intent().putExtra(tool, true));
        // The picker must ask for READ_EXTERNAL_STORAGE first; the grant is then delivered
        // directly through onRequestPermissionsResult.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);
        picker.onRequestPermissionsResult(786, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // This takes the pending started intent left by the permission request, so later checks of
        // started activities only see what the picker itself starts.
        shadowOf(picker).getNextStartedActivity();
        // The list is filled in asynchronously, so the test waits until the adapter exists and
        // shows at least one item.
        waitFor(() -> picker.audioAdapter != null && !picker.audioAdapter.visibleItems.isEmpty(), "no audio listed");
        return picker;
    }

    /** Taps the file's row in the picker. */
    static void tap(AudioListActivity picker, File file) {
        // The position is found by matching paths, and the last match wins. If nothing matches, it
        // stays -1 and the assertion fails.
        int position = -1;
        for (AudioItem listed : picker.audioAdapter.visibleItems) {
            if (file.getPath().equals(listed.path)) position = picker.audioAdapter.visibleItems.indexOf(listed);
        }
        assertTrue(position >= 0);
        // The list ignores a tap within 500 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(picker.audioRecyclerView, position).findViewById(R.id.constraint_nameView).performClick();
        TestMedia.idle();
    }

    /** The extras AudioPickListener sets for the pitch, bitrate and split tools. */
    Intent pitchIntent(File song, String tool) throws Exception {
        // The duration is the probed length in milliseconds, passed through
        // MediaUtils.formatMillisString in the same way the tools receive it.
        return new Intent().putExtra("duration", MediaUtils.formatMillisString(String.valueOf(TestMedia.probe(song).durationMs)))
                .putExtra("title", song.getName()).putExtra("contentUri", TestMedia.contentUri(song)).putExtra(tool, true);
    }

    static void type(TextView field, String text) {
        // The field is given focus first, as a typing user's would be, and then its text.
        field.requestFocus();
        field.setText(text);
        TestMedia.idle();
    }

    /** Taps the label of a list row, as a finger on the row does. */
    static void tapRow(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.txt).performClick();
        TestMedia.idle();
    }

    /** The row's view, with the list laid out large enough to hold every row. */
    static View row(RecyclerView list, int position) {
        // A 4000 × 4000 exact layout gives every row a view holder.
        // findViewHolderForAdapterPosition returns null for rows that were not laid out, and
        // itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags the seek bar's thumb to the given value and lets go. */
    static void drag(SeekBar bar, int value) {
        // Maps the value onto the track between the paddings, using float division. For example,
        // with width 400, paddings of 20, max 100 and value 64: 20 + 360 × 64 / 100 = 250.4.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * value / (float) bar.getMax();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        TestMedia.idle();
        // The exact progress is asserted, so a rounding miss in the touch position fails here
        // instead of in the tool.
        assertEquals(value, bar.getProgress());
    }

    /** Runs the conversion screen until ffmpeg is done and the result is saved; the saved file. */
    File execute(Intent run) throws InterruptedException {
        return TestMedia.output(open(ExecutionActivity.class, run));
    }

    interface Condition {
        boolean holds();
    }

    static void waitFor(Condition condition, String message) throws InterruptedException {
        // A 60 s wall-clock deadline; each round calls pass() and then checks the condition again.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.holds()) {
            assertTrue(message, System.currentTimeMillis() < end);
            pass();
        }
    }

    /** Lets 20 ms pass, on the clock and for the worker threads. */
    static void pass() throws InterruptedException {
        // idleFor moves the main looper's clock forward and runs due tasks, while the sleep gives
        // worker threads real time to progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(20);
    }

    // ---- media

    /** A sine tone file in the media folder; the extension picks the codec. */
    static File tone(String name, int hz, double seconds, int rate) throws Exception {
        File file = new File(dir, name);
        // The lavfi sine source is resampled to the given rate in two channels, and ffmpeg picks
        // the encoder from the file extension.
        TestMedia.ffmpeg("-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=" + seconds,
                "-ar", String.valueOf(rate), "-ac", "2", file.getPath());
        return file;
    }

    /**
     * Sample index = seconds × RATE in pcm, rms and power; for example, 1.4 s is index 22400.
     */
    static final int RATE = 16000;

    /** The file decoded to mono 16 kHz samples. */
    static short[] pcm(File file) throws Exception {
        // Decodes to raw signed 16-bit little-endian mono on standard output, which is returned as
        // bytes.
        byte[] bytes = TestMedia.run("ffmpeg", "-v", "error", "-i", file.getPath(), "-ac", "1", "-ar", String.valueOf(RATE), "-f", "s16le", "-");
        short[] samples = new short[bytes.length / 2];
        for (int i = 0; i < samples.length; i++) {
            // The low byte is masked to unsigned and the high byte is sign-extended by the shift.
            // For example, 0x34, 0x12 gives 4660, and 0x00, 0xFF gives -256.
            samples[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
        }
        return samples;
    }

    static double rms(short[] pcm, double from, double to) {
        double sum = 0;
        // The end of the window is clipped to the decoded length, so a window that runs past the
        // end of the file is shortened.
        int a = (int) (from * RATE), b = Math.min(pcm.length, (int) (to * RATE));
        for (int i = a; i < b; i++) {
            sum += (double) pcm[i] * pcm[i];
        }
        return Math.sqrt(sum / (b - a));
    }

    /** Goertzel power of one frequency between two times. */
    static double power(short[] pcm, double from, double to, int hz) {
        // Goertzel coefficient 2·cos(2π·f/RATE); for 1000 Hz at 16 kHz this is 2·cos(π/8) ≈ 1.848.
        double coefficient = 2 * Math.cos(2 * Math.PI * hz / RATE), s1 = 0, s2 = 0;
        for (int i = (int) (from * RATE); i < Math.min(pcm.length, (int) (to * RATE)); i++) {
            double s = pcm[i] + coefficient * s1 - s2;
            s2 = s1;
            s1 = s;
        }
        // The squared magnitude at the target frequency after the last sample, comparable between
        // frequencies over the same window.
        return s1 * s1 + s2 * s2 - coefficient * s1 * s2;
    }

    static int loudest(short[] pcm, double from, double to, int... frequencies) {
        // Starts from the first frequency and replaces it only on a strictly greater power, so on
        // a tie the earlier frequency stays; the best power is recomputed at each comparison.
        int best = frequencies[0];
        for (int hz : frequencies) {
            if (power(pcm, from, to, hz) > power(pcm, from, to, best)) best = hz;
        }
        return best;
    }
}
