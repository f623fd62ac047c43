package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.MediaStoreProvider;

/**
 * Shared test helpers: small media files made with ffmpeg, the MediaStore stand-in over a folder,
 * and Robolectric's MediaPlayer / MediaMetadataRetriever shadows given the real durations, sizes
 * and tracks of the files (from ffprobe).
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
     * Gives MediaMetadataRetriever the file's duration, frame size, rotation and tracks, under its
     * path, its file URI and its MediaStore URI.
     */
    public static void describe(File file) {
        Context context = RuntimeEnvironment.getApplication();
        Probe probe = probe(file);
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
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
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
        public int durationMs, width, height;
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
                } else if ("audio".equals(stream.optString("codec_type"))) {
                    probe.hasAudio = true;
                    probe.audioCodec = stream.optString("codec_name");
                    probe.audioBitRate = stream.optLong("bit_rate", result.getJSONObject("format").optLong("bit_rate"));
                }
            }
            return probe;
        } catch (Exception e) {
            return null;
        }
    }

    /** Runs the main looper until the condition holds (background work such as ffmpeg posts to it). */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out after " + timeoutMs + " ms");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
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
