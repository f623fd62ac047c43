package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import garteto.audioload.MediaUtils;
import garteto.model.AudioItem;
import standin.MediaStoreProvider;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;

/**
 * Shared test helpers: small media files made with ffmpeg, the MediaStore stand-in over a folder,
 * Robolectric's MediaPlayer / MediaMetadataRetriever shadows given the real durations, sizes and
 * tracks of the files (from ffprobe), MediaExtractor / MediaCodec a decoder (ffmpeg's PCM of
 * each file), and the steps that drive the screens: waiting on the main looper, the screen a save
 * starts, and ExecutionActivity's run.
 */
public class TestMedia {

    /** Runs ffmpeg (overwriting, quiet) and fails the test if it fails. */
    public static void ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-nostdin"));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals("ffmpeg " + command + ": " + output, 0, process.waitFor());
    }

    /** A 160x120 test-pattern video, with a sine tone when withAudio. */
    public static File video(File dir, String name, int seconds, boolean withAudio) throws Exception {
        File file = new File(dir, name);
        String source = "testsrc=duration=" + seconds + ":size=160x120:rate=10";
        if (withAudio) {
            ffmpeg("-f", "lavfi", "-i", source, "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                    "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", file.getPath());
        } else {
            ffmpeg("-f", "lavfi", "-i", source, "-c:v", "libx264", "-pix_fmt", "yuv420p", file.getPath());
        }
        return file;
    }

    /** A sine tone; the container follows the name's extension. */
    public static File audio(File dir, String name, int seconds) throws Exception {
        File file = new File(dir, name);
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=660:duration=" + seconds, file.getPath());
        return file;
    }

    /**
     * Registers the MediaStore stand-in over folder and lets MediaPlayer report each file's real
     * duration. Call it in each test (Robolectric resets providers and shadows between tests).
     */
    public static void useFolder(File folder) {
        MediaStoreProvider.folder = folder;
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            File file = fileOf(source);
            Probe probe = file == null ? null : probe(file);
            return probe == null ? null : new ShadowMediaPlayer.MediaInfo(probe.durationMs, 0);
        });
    }

    /**
     * Gives MediaMetadataRetriever the file's duration, frame size, rotation and tracks, and
     * MediaExtractor its audio decoded by ffmpeg (the device's decoder, which the host lacks) as an
     * "audio/raw" track that a pass-through MediaCodec hands back, under its path, its file URI and
     * its MediaStore URI. A file that ffprobe can't read is no media file: nothing to describe.
     */
    public static void describe(File file) {
        Context context = RuntimeEnvironment.getApplication();
        Probe probe = probe(file);
        if (probe == null) {
            return;
        }
        byte[] pcm = null;
        if (probe.hasAudio) {
            try {
                pcm = run("ffmpeg", "-v", "error", "-i", file.getAbsolutePath(), "-vn", "-ar", String.valueOf(probe.sampleRate),
                        "-ac", String.valueOf(probe.channels), "-f", "s16le", "-");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16, (in, out) -> out.put(in)));
        }
        List<DataSource> sources = new ArrayList<>();
        sources.add(DataSource.toDataSource(file.getAbsolutePath()));
        sources.add(DataSource.toDataSource(context, Uri.fromFile(file)));
        Uri contentUri = contentUri(file);
        if (contentUri != null) {
            sources.add(DataSource.toDataSource(context, contentUri));
        }
        for (DataSource source : sources) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(probe.durationMs));
            if (probe.hasAudio) {
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
            }
            if (probe.width > 0) {
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            }
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(probe.width));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(probe.height));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(probe.rotation));
            if (pcm != null) {
                ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/raw", probe.sampleRate, probe.channels), pcm);
            }
        }
    }

    /** The MediaStore stand-in's URI of a file, or null when it lists no such file. */
    public static Uri contentUri(File file) {
        for (Uri collection : new Uri[]{MediaStore.Video.Media.getContentUri("external"),
                MediaStore.Audio.Media.getContentUri("external"), MediaStore.Images.Media.getContentUri("external")}) {
            try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(collection,
                    new String[]{"_id"}, "_data=?", new String[]{file.getAbsolutePath()}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
                }
            }
        }
        return null;
    }

    /** What ffprobe says about a file. */
    public static class Probe {
        public int durationMs, width, height, rotation, sampleRate, channels;
        public boolean hasAudio;
        public String audioCodec, videoCodec;
        public long audioBitRate;
    }

    public static Probe probe(File file) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-print_format", "json", "-show_format",
                    "-show_streams", file.getAbsolutePath()).start();
            String json = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                return null;
            }
            JSONObject result = new JSONObject(json);
            Probe probe = new Probe();
            probe.durationMs = (int) Math.round(result.getJSONObject("format").optDouble("duration", 0) * 1000);
            JSONArray streams = result.getJSONArray("streams");
            for (int i = 0; i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                if ("video".equals(stream.optString("codec_type"))) {
                    probe.width = stream.optInt("width");
                    probe.height = stream.optInt("height");
                    probe.videoCodec = stream.optString("codec_name");
                    JSONArray sides = stream.optJSONArray("side_data_list");
                    for (int j = 0; sides != null && j < sides.length(); j++) {
                        if (sides.getJSONObject(j).has("rotation")) {
                            // ffprobe gives the display rotation anticlockwise, Android's metadata clockwise.
                            probe.rotation = (360 - sides.getJSONObject(j).getInt("rotation")) % 360;
                        }
                    }
                } else if ("audio".equals(stream.optString("codec_type"))) {
                    probe.hasAudio = true;
                    probe.audioCodec = stream.optString("codec_name");
                    probe.sampleRate = stream.optInt("sample_rate");
                    probe.channels = stream.optInt("channels");
                    probe.audioBitRate = stream.optLong("bit_rate", result.getJSONObject("format").optLong("bit_rate"));
                }
            }
            return probe;
        } catch (Exception e) {
            return null;
        }
    }

    /** The file's length in seconds. */
    public static double duration(File file) {
        return probe(file).durationMs / 1000.0;
    }

    /** The file's picture size, as "320x240". */
    public static String size(File file) {
        Probe probe = probe(file);
        return probe.width + "x" + probe.height;
    }

    /** ffprobe's CSV of the entries (such as "stream=codec_name"); the options go before them. */
    public static String probe(File file, String entries, String... options) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        command.addAll(Arrays.asList(options));
        command.addAll(Arrays.asList("-show_entries", entries, "-of", "csv=p=0", file.getPath()));
        return new String(run(command.toArray(new String[0])), StandardCharsets.UTF_8);
    }

    /** Runs a program and returns what it wrote to its output; fails the test if it fails. */
    public static byte[] run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] output = process.getInputStream().readAllBytes();
        assertEquals(Arrays.toString(command), 0, process.waitFor());
        return output;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work such as ffmpeg posts to it). */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        waitFor(condition, timeoutMs, () -> "timed out after " + timeoutMs + " ms");
    }

    /** The same for up to a minute, failing with the message. */
    public static void waitFor(BooleanSupplier condition, String message) throws InterruptedException {
        waitFor(condition, 60000, () -> message);
    }

    static void waitFor(BooleanSupplier condition, long timeoutMs, Supplier<String> message) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail(message.get());
            }
            Thread.sleep(20);
            idle();
        }
        idle();
    }

    /** The next activity the screen started, past the system's permission requests; null if none. */
    public static Intent nextStarted(Activity screen) {
        Intent next;
        do {
            next = shadowOf(screen).getNextStartedActivity();
        } while (next != null && next.getComponent() == null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Waits for the screen's save to be set up and returns the intent it starts the next screen with. */
    public static Intent started(Activity screen, Class<?> next) throws InterruptedException {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = nextStarted(screen)) != null, 60000,
                () -> "nothing started; toast: " + ShadowToast.getTextOfLatestToast());
        assertNotNull(intent[0].toString(), intent[0].getComponent());
        assertEquals(next.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Opens the conversion screen on the run's intent; the saved file, once ffmpeg is done. */
    public static File execute(Intent run) throws InterruptedException {
        return output(Robolectric.buildActivity(ExecutionActivity.class, run).setup().get());
    }

    /** Waits until the conversion screen's ffmpeg run succeeded and its result is saved; the saved file. */
    public static File output(ExecutionActivity screen) throws InterruptedException {
        done(screen);
        assertFalse("conversion failed", screen.conversionFailed);
        File output = new File(screen.filePath);
        assertTrue("no output", output.length() > 0);
        assertFalse("temp output kept", new File(screen.tempOutputFile).exists());
        return output;
    }

    /** Waits until the conversion screen's ffmpeg run is done or has failed. */
    public static ExecutionActivity done(ExecutionActivity screen) throws InterruptedException {
        waitFor(() -> screen.conversionDone || screen.conversionFailed, 90000);
        return screen;
    }

    /** Lays the list out and taps a view of one of its rows. */
    public static void tap(RecyclerView list, int position, int viewId) {
        // The lists ignore a tap within 500 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        idle();
    }

    /** Leaves AudioListActivity.selectedItems as tapping these rows in the audio picker does. */
    public static void pick(File... files) {
        for (File file : files) {
            describe(file);
            AudioItem item = new AudioItem();
            item.uri = contentUri(file);
            item.displayName = file.getName();
            item.title = file.getName();
            item.path = file.getPath();
            item.dataPath = file.getPath();
            item.size = file.length();
            item.duration = MediaUtils.formatMillisString(String.valueOf(probe(file).durationMs));
            AudioListActivity.selectedItems.add(item);
        }
    }

    /** The file behind a shadow DataSource: a path, a file URI or a MediaStore URI. */
    static File fileOf(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String value = (String) field.get(source);
            Uri uri = Uri.parse(value);
            if ("content".equals(uri.getScheme())) {
                try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri,
                        new String[]{"_data"}, null, null, null)) {
                    return cursor != null && cursor.moveToFirst() ? new File(cursor.getString(0)) : null;
                }
            }
            return new File("file".equals(uri.getScheme()) ? uri.getPath() : value);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
