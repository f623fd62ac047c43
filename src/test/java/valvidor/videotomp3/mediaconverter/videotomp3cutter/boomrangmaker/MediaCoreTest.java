/*
 * Runs the media tools end to end on real files. setUp makes a fresh folder under the app's
 * external files, where TestMedia creates the videos and songs. Tests open the pickers, the
 * converter or ExecutionActivity with the extras the app passes between those screens. The pickers
 * load their lists in the background, so tests call the permission callback under 786 by hand and
 * poll with TestMedia.waitFor. Outputs are checked by probing the produced files and by reading
 * their MediaStore rows through row. State crosses screens through static fields such as
 * VideoListActivity.selectedVideos and VideoCropToMp3View.videoView, while converterScreen holds
 * the last converter opened so a test can destroy it.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.ChipGroup;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garteto.audioload.MediaPathResolver;
import garteto.trimmer.TrimRangeSeekBar;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioCutterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoConverterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveVideoFileHelper;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoCropToMp3View;

/**
 * Media core: the video and audio pickers (P1, P2), video to audio through ExecutionActivity (V1),
 * the result screen's actions (R1) and publishing through the save helpers (R2), each started with
 * the extras MainActivity.openFeature / the pickers set; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MediaCoreTest {
    /**
     * The Robolectric application, used for intents, the content resolver and the cache folder.
     */
    Application app;
    /**
     * A new temporary directory for each test, so files from earlier tests never show in a
     * picker's list.
     */
    File dir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Inside the app's external files, which the app's FileProvider shares.
        dir = Files.createTempDirectory(app.getExternalFilesDir(null).toPath(), "media").toFile();
        // Points TestMedia at this folder, so the media it creates are the ones the pickers list.
        TestMedia.useFolder(dir);
        // Granting both at the application shadow lets permission checks inside the activities
        // pass; the pickers still need the callback below to start loading.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The picker as the video-to-audio tile opens it, with storage permission granted. */
    VideoListActivity openVideoPicker() throws Exception {
        // Only videoToAudio is set, as the video-to-audio tile does, and the picker forwards it in
        // the bundle it sends on.
        Intent intent = new Intent(app, VideoListActivity.class).putExtra("videoToAudio", true);
        VideoListActivity picker = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        // Calling the callback directly takes the place of the dialog and starts the load. The
        // wait below ends once the adapter exists, within ten seconds.
        picker.onRequestPermissionsResult(786, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        TestMedia.waitFor(() -> picker.videoAdapter != null, 10000);
        return picker;
    }

    @Test
    public void videoPickerListsSearchesSortsAndOpensTheConverter() throws Exception {
        File beach = TestMedia.video(dir, "beach.mp4", 3, true);
        File city = TestMedia.video(dir, "city.mp4", 3, true);
        TestMedia.audio(dir, "song.mp3", 3);
        VideoListActivity picker = openVideoPicker();
        // The mp3 created alongside must not be listed, so two of the three files remain.
        assertEquals("videos only", 2, picker.videoAdapter.getItemCount());

        // Sorting finishes asynchronously, so each order is awaited through its first title: A to
        // Z puts beach first, Z to A puts city first.
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.sortAtoZ));
        TestMedia.waitFor(() -> "beach".equals(picker.videoAdapter.filteredItems.get(0).title), 10000);
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.sortZtoA));
        TestMedia.waitFor(() -> "city".equals(picker.videoAdapter.filteredItems.get(0).title), 10000);

        assertNotNull("search view from the menu", picker.searchView);
        // Passing false filters without submitting; "bea" leaves only beach.
        picker.searchView.setQuery("bea", false);
        TestMedia.waitFor(() -> picker.videoAdapter.getItemCount() == 1, 10000);

        TestMedia.describe(beach);
        // Row 0 of the filtered list is beach, so the converter must receive beach's content URI
        // and the videoToAudio flag in its bundle.
        TestMedia.tap(picker.recyclerView, 0, R.id.card_videoView);
        Intent next = TestMedia.nextStarted(picker);
        assertEquals(VideoConverterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestMedia.contentUri(beach), next.getParcelableExtra("contentUri"));
        assertTrue(next.getBundleExtra("bundle").getBoolean("videoToAudio"));

        // Deleted from the library meanwhile, the next sort lists nothing and says so.
        for (File video : new File[]{beach, city}) {
            app.getContentResolver().delete(TestMedia.contentUri(video), null, null);
        }
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.sortAtoZ));
        TestMedia.waitFor(() -> picker.emptyText.getVisibility() == View.VISIBLE, 10000);
        assertEquals(0, picker.videoAdapter.getItemCount());
    }

    @Test
    public void mergePickerCollectsTheTappedVideosForTheMerge() throws Exception {
        TestMedia.video(dir, "a.mp4", 3, true);
        TestMedia.video(dir, "b.mp4", 3, false);
        // With isVideoMerge a tap adds to the static selection instead of opening anything, and
        // the next button moves on.
        Intent intent = new Intent(app, VideoListActivity.class).putExtra("isVideoMerge", true);
        VideoListActivity picker = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        picker.onRequestPermissionsResult(786, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        TestMedia.waitFor(() -> picker.videoAdapter != null, 10000);
        TestMedia.tap(picker.recyclerView, 0, R.id.card_videoView);
        // The button stays disabled until two videos are chosen.
        assertFalse("one video is not enough", picker.nextButton.isEnabled());
        TestMedia.tap(picker.recyclerView, 1, R.id.card_videoView);
        assertEquals("2 Files Selected", picker.countText.getText().toString());
        assertEquals(2, VideoListActivity.selectedVideos.size());
        assertNull("taps select, they open nothing", TestMedia.nextStarted(picker));

        picker.nextButton.performClick();
        Intent next = TestMedia.nextStarted(picker);
        assertEquals(VideoConverterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBundleExtra("bundle").getBoolean("isVideoMerge"));
    }

    @Test
    public void multiSelectAfterASearchCollectsTheTappedFiles() throws Exception {
        TestMedia.video(dir, "beach.mp4", 3, true);
        TestMedia.video(dir, "city.mp4", 3, true).setLastModified(1700000000000L);
        TestMedia.audio(dir, "rain.mp3", 3).setLastModified(1700000000000L);
        TestMedia.audio(dir, "wind.mp3", 3);
        // Unfiltered, city is the second video (newest first) and wind the second song (oldest first).
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class,
                new Intent(app, VideoListActivity.class).putExtra("isVideoMerge", true)).setup().get();
        videos.onRequestPermissionsResult(786, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        TestMedia.waitFor(() -> videos.videoAdapter != null, 10000);
        videos.searchView.setQuery("cit", false);
        TestMedia.waitFor(() -> videos.videoAdapter.getItemCount() == 1, 10000);
        // After the search, city is row 0 although it is not row 0 unfiltered, so the tap must
        // resolve against the filtered list.
        TestMedia.tap(videos.recyclerView, 0, R.id.card_videoView);
        assertEquals("city", VideoListActivity.selectedVideos.get(0).title);

        // With audioMerge the audio picker also collects taps, into
        // AudioListActivity.selectedItems.
        AudioListActivity songs = Robolectric.buildActivity(AudioListActivity.class,
                new Intent(app, AudioListActivity.class).putExtra("audioMerge", true)).setup().get();
        songs.onRequestPermissionsResult(786, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        TestMedia.waitFor(() -> songs.audioAdapter != null, 10000);
        songs.searchView.setQuery("win", false);
        TestMedia.waitFor(() -> songs.audioAdapter.getItemCount() == 1, 10000);
        // Audio rows take the tap on their name view rather than a card.
        TestMedia.tap(songs.audioRecyclerView, 0, R.id.constraint_nameView);
        assertEquals("wind", AudioListActivity.selectedItems.get(0).title);
    }

    @Test
    public void audioPickerListsAudioAndOpensTheCutterOrTheTrimSheet() throws Exception {
        File song = TestMedia.audio(dir, "song.m4a", 8);
        TestMedia.video(dir, "clip.mp4", 3, true);
        Intent intent = new Intent(app, AudioListActivity.class).putExtra("audioTrim", true);
        AudioListActivity picker = Robolectric.buildActivity(AudioListActivity.class, intent).setup().get();
        picker.onRequestPermissionsResult(786, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        TestMedia.waitFor(() -> picker.audioAdapter != null, 10000);
        // The clip made alongside must not appear in the audio list.
        assertEquals("audio only", 1, picker.audioAdapter.getItemCount());
        TestMedia.tap(picker.audioRecyclerView, 0, R.id.constraint_nameView);
        Intent next = TestMedia.nextStarted(picker);
        assertEquals(AudioCutterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestMedia.contentUri(song), next.getParcelableExtra("contentUri"));

        // Picking audio for a video (add audio) opens the preview trim sheet over the whole song.
        Intent addAudio = new Intent(app, AudioListActivity.class).putExtra("audioSelectorForAddAudio", true);
        // With audioSelectorForAddAudio a tap shows trimDialog instead of starting an activity.
        AudioListActivity sheetPicker = Robolectric.buildActivity(AudioListActivity.class, addAudio).setup().get();
        sheetPicker.onRequestPermissionsResult(786, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        TestMedia.waitFor(() -> sheetPicker.audioAdapter != null, 10000);
        TestMedia.tap(sheetPicker.audioRecyclerView, 0, R.id.constraint_nameView);
        assertTrue(sheetPicker.trimDialog.isShowing());
        assertEquals(0, sheetPicker.rangeSeekBar.getMinThumbValue());
        // Both sides are cut to whole seconds, so a probed 8023 ms and a thumb at 8000 ms both
        // give 8.
        assertEquals(TestMedia.probe(song).durationMs / 1000, sheetPicker.rangeSeekBar.getMaxThumbValue() / 1000);
    }

    /**
     * Controller of the converter that openConverter built last, kept so a test can pause, stop
     * and destroy that screen before opening another.
     */
    ActivityController<VideoConverterActivity> converterScreen;

    /** VideoConverterActivity as the picker opens it, with the video's player prepared. */
    VideoConverterActivity openConverter(File video) {
        TestMedia.describe(video);
        Bundle bundle = new Bundle();
        bundle.putString("path", video.getPath());
        bundle.putString("title", video.getName());
        // The same bundle keys the picker sends: path, title and the videoToAudio flag.
        bundle.putBoolean("videoToAudio", true);
        Intent intent = new Intent(app, VideoConverterActivity.class)
                .putExtra("contentUri", TestMedia.contentUri(video)).putExtra("bundle", bundle);
        converterScreen = Robolectric.buildActivity(VideoConverterActivity.class, intent).setup();
        VideoConverterActivity converter = converterScreen.get();
        // The shadow VideoView does not prepare media by itself, so the probed duration is set on
        // it and its prepared listener is called by hand.
        shadowOf(VideoCropToMp3View.videoView).setDuration(TestMedia.probe(video).durationMs);
        MediaPlayer player = new MediaPlayer();
        shadowOf(VideoCropToMp3View.videoView).getOnPreparedListener().onPrepared(player);
        TestMedia.idle();
        return converter;
    }

    /** Taps Save on the converter and runs the ExecutionActivity it starts until FFmpeg ends. */
    ExecutionActivity convert(VideoConverterActivity converter) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        converter.onOptionsItemSelected(new RoboMenuItem(R.id.video_cut));
        // TestMedia.started returns the ExecutionActivity intent that Save started; TestMedia.done
        // returns the built activity once its run has finished.
        Intent run = TestMedia.started(converter, ExecutionActivity.class);
        return TestMedia.done(Robolectric.buildActivity(ExecutionActivity.class, run).setup().get());
    }

    static void checkChip(ChipGroup group, String tag) {
        // Chips are found by tag and checked by id, then pending main-thread work runs so the
        // choice takes effect.
        group.check(group.findViewWithTag(tag).getId());
        TestMedia.idle();
    }

    Cursor row(Uri uri) {
        // Column 0 is the file path in _data and column 1 the is_pending flag; moveToFirst must
        // succeed, so a missing row fails here.
        Cursor cursor = app.getContentResolver().query(uri, new String[]{"_data", "is_pending"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        return cursor;
    }

    @Test
    public void videoToMp3AndToOggAtAnotherBitrateGiveRealPublishedAudio() throws Exception {
        File talk = TestMedia.video(dir, "talk.mp4", 4, true);
        VideoConverterActivity converter = openConverter(talk);

        // The first run uses the converter's options as opened, with no chip changed.
        ExecutionActivity mp3Run = convert(converter);
        assertFalse(mp3Run.conversionFailed);
        assertEquals("Success", mp3Run.getSupportActionBar().getTitle());
        TestMedia.Probe mp3 = TestMedia.probe(new File(mp3Run.filePath));
        assertEquals("mp3", mp3.audioCodec);
        // The duration may differ from 4000 ms by at most 300 ms.
        assertEquals(4000, mp3.durationMs, 300);
        assertTrue(mp3Run.filePath.endsWith(".mp3"));
        Cursor published = row(mp3Run.outputUri);
        assertEquals(mp3Run.filePath, published.getString(0));
        // is_pending 0 means the row is published, and its path must be the file the screen
        // reports.
        assertEquals("published", 0, published.getInt(1));
        // The work file named by tempOutputFile must be gone once the result is in place.
        assertFalse("temp output moved", new File(mp3Run.tempOutputFile).exists());
        assertEquals(View.VISIBLE, mp3Run.afterOperationsLayout.getVisibility());

        // The second run reuses the same converter with another format and bitrate chosen through
        // the chips.
        checkChip(converter.trimmerView.formatGroup, "format_3");
        checkChip(converter.trimmerView.bitrateGroup, "bitrate_5");
        ExecutionActivity oggRun = convert(converter);
        TestMedia.Probe ogg = TestMedia.probe(new File(oggRun.filePath));
        assertEquals("vorbis", ogg.audioCodec);
        assertEquals(4000, ogg.durationMs, 300);
        assertTrue(oggRun.filePath.endsWith(".ogg"));
        assertTrue("320k asked, more than the MP3's 128k", ogg.audioBitRate > 200000);
    }

    @Test
    public void videoToAudioTakesTheChosenVolumeAndFadesWithinTheRange() throws Exception {
        File talk = TestMedia.video(dir, "talk.mp4", 6, true);
        VideoConverterActivity converter = openConverter(talk);
        // The options dialog's OK: mono like the source, volume 200 %, fades Off.
        converter.onOptionsConfirmed("44100", "1", 2f, 0, 0, 3, 1, 0, 0, 200);
        File loud = new File(convert(converter).filePath);
        // Volume 200 % doubles the amplitude, and RMS scales with it: 20·log10(2) ≈ 6 dB. So over
        // 1–3 s the output's RMS must be about twice the source's, within 0.25.
        assertEquals("+6 dB", 2.0, rms(loud, 1, 3) / rms(talk, 1, 3), 0.25);
        // With fades off, the first 0.2 s must be as loud as the middle, within 20 %.
        assertEquals("no fade-in", 1.0, rms(loud, 0, 0.2) / rms(loud, 1, 3), 0.2);

        // Range 1-4 s with fades 2 s in and 1 s out: both inside the 3 s output (a second later, as
        // outputs are named by the second).
        Thread.sleep(1000);
        converter.onOptionsConfirmed("44100", "2", 1f, 2, 1, 3, 0, 2, 1, 100);
        VideoCropToMp3View view = converter.trimmerView;
        // Setting the range to 1000–4000 ms through its listener gives a 3000 ms output, checked
        // below within 0.2 s.
        view.rangeListener.onRangeSeekBarValuesChanged(view.rangeSeekBar, 1000, 4000, 0, true, TrimRangeSeekBar.Thumb.MIN);
        // Dragging the play bar seeks within the range, its progress counted from the range's start.
        VideoCropToMp3View.seekBar.setProgress(500);
        // 500 of progress plus the 1000 ms range start gives the 1500 ms position asserted.
        view.onStartTrackingTouch(VideoCropToMp3View.seekBar);
        assertEquals(1500, VideoCropToMp3View.videoView.getCurrentPosition());
        File faded = new File(convert(converter).filePath);
        assertEquals(3.0, TestMedia.duration(faded), 0.2);
        // The reference level is taken at 1.8–2.2 s, the middle of the 3 s output, away from both
        // fades.
        double top = rms(faded, 1.8, 2.2);
        // Inside either fade the level must be under a quarter of that reference, in the first and
        // the last 0.2 s.
        assertTrue("fades in", rms(faded, 0, 0.2) < top / 4);
        assertTrue("fades out", rms(faded, 2.8, 3) < top / 4);

        // The next video's converter starts without those options.
        converterScreen.pause().stop().destroy();
        // A fresh converter on the same video, opened after the old screen is destroyed, must
        // build its command with default volume and no fade.
        VideoConverterActivity next = openConverter(talk);
        next.onOptionsItemSelected(new RoboMenuItem(R.id.video_cut));
        // The command extra is an argument array; joining it with spaces lets the check search it
        // as text, and the failure message prints the whole command.
        String command = String.join(" ", TestMedia.started(next, ExecutionActivity.class).getStringArrayExtra("command"));
        assertTrue(command, command.contains("-af volume=1.0 ") && !command.contains("afade"));
    }

    @Test
    public void videoToAudioRefusesARangeUnderThreeSeconds() throws Exception {
        VideoConverterActivity converter = openConverter(TestMedia.video(dir, "talk.mp4", 6, true));
        VideoCropToMp3View view = converter.trimmerView;
        // btn_cut enters trim mode. The range is then set to 1000–2500 ms, which is 1.5 s and
        // under the three-second minimum, so confirming must show the length toast and keep
        // trimming.
        view.findViewById(R.id.btn_cut).performClick();
        view.rangeListener.onRangeSeekBarValuesChanged(view.rangeSeekBar, 1000, 2500, 0, true, TrimRangeSeekBar.Thumb.MIN);
        view.findViewById(R.id.iv_trim_confirm).performClick();
        assertEquals(converter.getString(R.string.video_length_validation), ShadowToast.getTextOfLatestToast());
        assertTrue("still trimming", view.isTrimming);
    }

    /** The loudness (RMS of 16-bit mono samples) of a file between two times, in seconds. */
    static double rms(File file, double from, double to) throws Exception {
        // ffmpeg decodes the window to mono 8 kHz signed 16-bit little-endian samples on standard
        // output. For example, from 1 to 3 gives -t 2, which is about 16000 samples.
        byte[] pcm = TestMedia.run("ffmpeg", "-v", "error", "-ss", String.valueOf(from), "-t", String.valueOf(to - from),
                "-i", file.getPath(), "-ac", "1", "-ar", "8000", "-f", "s16le", "-");
        double sum = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            // The low byte is masked to 0–255 and the high byte keeps its sign through the shift;
            // the short cast keeps 16 bits. Bytes 0x10, 0x01 give 272, and 0xFF, 0xFF give -1.
            int sample = (short) ((pcm[i] & 255) | pcm[i + 1] << 8);
            sum += (double) sample * sample;
        }
        // Divides by the sample count; when ffmpeg produces no samples this is 0/0, giving NaN.
        return Math.sqrt(sum / (pcm.length / 2));
    }

    /** ExecutionActivity with the extras a video tool sets, for a plain copy of the video. */
    ExecutionActivity runVideoResult(File source, Uri outputUri, File temp) throws Exception {
        // Sets the extras a video tool passes: source, pending output row, work file, thumbnail,
        // title and expected duration in ms. The command stream-copies the source into the work
        // file without re-encoding.
        Intent intent = new Intent(app, ExecutionActivity.class)
                .putExtra("contentUri", TestMedia.contentUri(source))
                .putExtra("outputUri", outputUri)
                .putExtra("tempOutputFile", temp.getPath())
                .putExtra("videoThumb", source.getPath())
                .putExtra("titleForConvert", "copy")
                .putExtra("isVideo", true)
                .putExtra("isVideoCutter", true)
                .putExtra("duration", TestMedia.probe(source).durationMs)
                .putExtra("command", new String[]{"-y", "-i", source.getPath(), "-c", "copy", temp.getPath()});
        return TestMedia.done(Robolectric.buildActivity(ExecutionActivity.class, intent).setup().get());
    }

    @Test
    public void saveHelperPendingRowIsPublishedWithTheResult() throws Exception {
        File clip = TestMedia.video(dir, "clip.mp4", 3, true);
        TestMedia.describe(clip);
        VideoConverterActivity host = openConverter(clip);
        SaveVideoFileHelper helper = new SaveVideoFileHelper(host);
        Uri[] saved = new Uri[1];
        // The fourth callback value is the new row's URI, kept in an array because the lambda can
        // only write through a final local.
        helper.saveVideo("cut_1", ".mp4", "mp4", "Video Cutter", (success, path, error, uri) -> saved[0] = uri);
        TestMedia.waitFor(() -> saved[0] != null, 10000);
        Cursor pending = row(saved[0]);
        // Just after saveVideo the row is still pending, and its path already ends in the tool's
        // folder under Movies.
        assertEquals(1, pending.getInt(1));
        assertTrue(pending.getString(0).endsWith("Movies/Video to mp3 Converter/Video Cutter/cut_1.mp4"));
        assertNull("a pending row is not listed", TestMedia.contentUri(new File(pending.getString(0))));

        File temp = new File(app.getCacheDir(), "temp.mp4");
        // Running the copy into this row must publish it: pending drops to 0, and the output file
        // maps back to the same URI with its 3 s length intact.
        ExecutionActivity execution = runVideoResult(clip, saved[0], temp);
        assertTrue(execution.conversionDone);
        assertEquals(0, row(saved[0]).getInt(1));
        File output = new File(execution.filePath);
        assertEquals(saved[0], TestMedia.contentUri(output));
        assertEquals(3000, TestMedia.probe(output).durationMs, 300);
    }

    @Test
    public void resultScreenPlaysSharesOpensSetsAsAndConverts() throws Exception {
        File talk = TestMedia.video(dir, "talk.mp4", 3, true);
        ExecutionActivity audio = convert(openConverter(talk));
        assertEquals(View.VISIBLE, audio.setAsLayout.getVisibility());

        audio.playPauseButton.performClick();
        // The play button toggles the result's MediaPlayer on and off.
        assertTrue(audio.mediaPlayer.isPlaying());
        audio.playPauseButton.performClick();
        assertFalse(audio.mediaPlayer.isPlaying());

        audio.shareButton.performClick();
        Intent chooser = shadowOf(audio).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, which must carry an audio type and a content URI
        // rather than a file path.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", share.getType());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        audio.openWithButton.performClick();
        Intent view = shadowOf(audio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(audio.outputUri, view.getData());
        // Open-with must grant the receiving app read access to the output URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        audio.setAsButton.performClick();
        AlertDialog setAs = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming sets the ringtone. The success text appears in the app's own toastView, so it
        // is read from there rather than from ShadowToast.
        setAs.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestMedia.idle();
        assertEquals("Successfully Set as Ringtone!", ((android.widget.TextView) audio.toastView.findViewById(R.id.message)).getText());
        // The file's own row is the ringtone, and the file stays.
        assertTrue(new File(audio.filePath).exists());
        // The default ringtone URI must resolve back to the result's own path.
        assertEquals(audio.filePath, MediaPathResolver.resolvePath(app, android.media.RingtoneManager.getActualDefaultRingtoneUri(app, android.media.RingtoneManager.TYPE_RINGTONE)));

        // Set as before write-settings is granted: the settings screen is asked for (122). It
        // returns RESULT_CANCELED even after the user grants, and the ringtone is set then.
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_ERRORED makes the write-settings check fail on the next set-as.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ERRORED);
        audio.setAsButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestMedia.idle();
        ShadowActivity.IntentForResult settings = shadowOf(audio).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        assertEquals(122, settings.requestCode);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Access is allowed before the result arrives, so the check made on return finds it
        // granted despite RESULT_CANCELED.
        shadowOf(audio).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        TestMedia.idle();
        assertNotEquals("Error Granting Permission to Modify Settings", ShadowToast.getTextOfLatestToast());
        assertEquals(audio.filePath, MediaPathResolver.resolvePath(app, android.media.RingtoneManager.getActualDefaultRingtoneUri(app, android.media.RingtoneManager.TYPE_RINGTONE)));

        // A video result offers convert-to-audio, which opens the converter on the result.
        File temp = new File(app.getCacheDir(), "temp.mp4");
        // A pending video row built by values serves as the output for the copy.
        Uri out = app.getContentResolver().insert(MediaStore.Video.Media.getContentUri("external"), values("copy", "video/mp4"));
        TestMedia.describe(talk);
        ExecutionActivity video = runVideoResult(talk, out, temp);
        assertEquals(View.VISIBLE, video.convertToAudioLayout.getVisibility());
        video.convertToAudioButton.performClick();
        Intent convert = shadowOf(video).getNextStartedActivity();
        assertEquals(VideoConverterActivity.class.getName(), convert.getComponent().getClassName());
        // The converter gets a file URI built from the result's path, not the MediaStore URI.
        assertEquals(Uri.fromFile(new File(video.filePath)), convert.getParcelableExtra("contentUri"));
        assertTrue(convert.getBundleExtra("bundle").getBoolean("videoToAudio"));
    }

    /**
     * Row fields for a pending MediaStore entry under Movies/Video to mp3 Converter/Test, for
     * ExecutionActivity to publish.
     */
    static android.content.ContentValues values(String name, String mime) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("_display_name", name);
        values.put("mime_type", mime);
        values.put("relative_path", "Movies/Video to mp3 Converter/Test");
        values.put("is_pending", 1);
        return values;
    }

    @Test
    public void progressIsShownAndCancelStopsFfmpegAndRemovesTheTempOutput() throws Exception {
        // A 2 s clip looped 30 more times gives 31 × 2 = 62 s of input. With -re, ffmpeg reads at
        // real time, so the run lasts about a minute, well past the 15 s wait for progress.
        File clip = TestMedia.video(dir, "long.mp4", 2, true);
        File temp = new File(app.getCacheDir(), "slow.mp4");
        Uri out = app.getContentResolver().insert(MediaStore.Video.Media.getContentUri("external"), values("slow", "video/mp4"));
        // A re-encode slowed to real time by -re, so it is still running when cancelled.
        Intent intent = new Intent(app, ExecutionActivity.class)
                .putExtra("contentUri", TestMedia.contentUri(clip)).putExtra("outputUri", out)
                .putExtra("tempOutputFile", temp.getPath()).putExtra("videoThumb", clip.getPath())
                .putExtra("isVideo", true).putExtra("isVideoCutter", true).putExtra("duration", 60000)
                .putExtra("command", new String[]{"-y", "-re", "-stream_loop", "30", "-i", clip.getPath(),
                        "-c:v", "libx264", "-c:a", "aac", temp.getPath()});
        ExecutionActivity execution = Robolectric.buildActivity(ExecutionActivity.class, intent).setup().get();
        // ffmpeg's progress reaches the bar as a share of the expected duration.
        TestMedia.waitFor(() -> execution.progressBar.progressView.targetProgress > 0, 15000);
        // Once progress shows, the work file already exists, so its removal below is observable.
        assertTrue(temp.exists());
        execution.cancelView.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestMedia.idle();
        // Waits until every session has a return code, so none is still running.
        TestMedia.waitFor(() -> com.arthenica.ffmpegkit.FFmpegKitConfig.sessions.stream()
                .allMatch(session -> session.getReturnCode() != null), 10000);
        // The most recent session must end with 255 rather than the success code 0.
        assertEquals(255, com.arthenica.ffmpegkit.FFmpegKitConfig.sessions
                .get(com.arthenica.ffmpegkit.FFmpegKitConfig.sessions.size() - 1).getReturnCode().value);
        // After the cancel, the work file is deleted, the screen finishes, the result is not
        // marked done, and the cancel toast is shown.
        assertFalse("temp output removed", temp.exists());
        assertTrue(execution.isFinishing());
        assertFalse(execution.conversionDone);
        assertEquals("Command execution cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoWithoutAudioIsRefusedForVideoToAudio() throws Exception {
        File silent = TestMedia.video(dir, "silent.mp4", 3, false);
        VideoListActivity picker = openVideoPicker();
        TestMedia.describe(silent);
        // A tap on a video with no audio must start nothing and show the no-audio toast.
        TestMedia.tap(picker.recyclerView, 0, R.id.card_videoView);
        assertNull(TestMedia.nextStarted(picker));
        assertEquals("Video haven't any Audio", ShadowToast.getTextOfLatestToast());
    }
}
