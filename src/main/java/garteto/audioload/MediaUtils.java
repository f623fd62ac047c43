/*
 * Holds shared constants and static helpers for an Android media app. It builds per-tool output
 * folder paths under the app's external files directory and under a fixed storage root, and it
 * keeps option tables for format, bitrate and sample-rate pickers plus intent action strings. The
 * methods turn millisecond durations into clock strings and back, format file sizes and
 * timestamps, and read media metadata through MediaMetadataRetriever. They also set the status bar
 * colour, convert dp to pixels, supply a colour palette and pass analytics events to Firebase.
 * Every field is public, static and non-final and is set once when the class loads, and no method
 * keeps state between calls.
 */
package garteto.audioload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.App;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

/**
 * Every member is static, so callers use the class without creating an instance.
 */
public class MediaUtils {

    public static String appName = "Video to mp3 Converter";
    public static String blankText = "";
    /**
     * Absolute path on primary shared storage, fixed rather than taken from a Context. It ends
     * with a separator, so each root* path below is formed by appending a tool title directly.
     */
    public static String rootFolder = "/storage/emulated/0/Video To Mp3 Converter/";
    /**
     * Static initialisers run once, when MediaUtils is first loaded, so App.externalFilesDir must
     * already hold its value by then. These three base paths and every music*, movies* and
     * pictures* path built from them keep that first value even if App.externalFilesDir changes
     * later.
     */
    public static String musicFolder = App.externalFilesDir + "/" + Environment.DIRECTORY_MUSIC + "/Video To Mp3 Converter/";
    public static String moviesFolder = App.externalFilesDir + "/" + Environment.DIRECTORY_MOVIES + "/Video To Mp3 Converter/";
    public static String picturesFolder = App.externalFilesDir + "/" + Environment.DIRECTORY_PICTURES + "/Video To Mp3 Converter/";
    /**
     * The leading dot makes this a hidden file in ordinary directory listings on Unix-like
     * filesystems.
     */
    public static String silencedAudioFileName = ".silenced_audio.mp3";

    /**
     * Differs from audioFormatNames by having no "AAC(Fast)" entry, so an index past 1 names a
     * different format in each array (index 2 is "OGG" here but "AAC(Fast)" there).
     */
    public static String[] formatNames = {"MP3", "AAC", "OGG", "FLAC"};
    public static String[] audioFormatNames = {"MP3", "AAC", "AAC(Fast)", "OGG", "FLAC"};
    /**
     * Display labels for the bitrate picker, with six CBR entries followed by three VBR entries.
     */
    public static String[] bitrateLabels = {"32kb/s CBR", "64kb/s CBR", "128kb/s CBR", "192kb/s CBR", "256kb/s CBR", "320kb/s CBR", "130kb/s VBR(slow)","190kb/s VBR(slow)", "245kb/s VBR(slow)"};
    /**
     * Has the same nine positions as bitrateLabels, so an index picked from the labels also
     * selects the value here. The first six are the kb/s figures shown in the matching labels, and
     * the last three are short values that pair with the VBR labels.
     */
    public static String[] qualityValues = {"32", "64", "128", "192", "256", "320", "6", "3", "0"};
    /**
     * Bitrate options kept as strings. Callers must parse them before doing arithmetic.
     */
    public static String[] bitrateChoices = {"96", "128", "192", "256", "320"};
    /**
     * Sample rates in Hz, as strings, in ascending order.
     */
    public static String[] sampleRates = {"8000", "11025", "12000", "16000", "22050", "24000", "32000", "44100", "48000"};
    public static String videoToAudioTitle = "Video To Audio";
    public static String videoCutterTitle = "Video Cutter";
    public static String audioCutterTitle = "Audio Cutter";
    public static String audioMergeTitle = "Audio Merge";
    public static String audioMixTitle = "Audio Mix";
    public static String audioPitchTitle = "Audio Pitch";
    public static String audioFormatTitle = "Audio Format";
    public static String audioBitrateTitle = "Audio Bitrate";
    public static String audioSplitTitle = "Audio Split";
    public static String muteVideoTitle = "Mute Video";
    public static String videoMotionTitle = "Video Motion";
    public static String gifTitle = "GIF";
    public static String mirrorVideoTitle = "Mirror Video";
    public static String resizeVideoTitle = "Resize Video";
    public static String rotateVideoTitle = "Rotate Video";
    public static String cropVideoTitle = "Crop Video";
    public static String joinVideoTitle = "Join Video";
    public static String boomerangTitle = "Boomerang";
    public static String blurMaskTitle = "Blur Mask";
    public static String addAudioTitle = "Add Audio";
    public static String addTextTitle = "Add Text";
    public static String gifToVideoTitle = "Gif to Video";
    public static String slideShowTitle = "Slide Show";
    public static String compressVideoTitle = "Compress Video";
    public static String reverseVideoTitle = "Reverse Video";
    public static String extractPhotoTitle = "Extract Photo";

    /**
     * Each per-tool directory is a base folder plus a tool title with no trailing separator,
     * unlike the base folders themselves, which end with '/'. A file name therefore needs its own
     * separator before it is appended.
     */
    public static String musicVideoToAudioDir = musicFolder + videoToAudioTitle;
    public static String moviesVideoCutterDir = moviesFolder + videoCutterTitle;
    public static String musicAudioCutterDir = musicFolder + audioCutterTitle;
    public static String musicAudioMergeDir = musicFolder + audioMergeTitle;
    public static String moviesMuteVideoDir = moviesFolder + muteVideoTitle;
    public static String moviesVideoMotionDir = moviesFolder + videoMotionTitle;
    public static String picturesGifDir = picturesFolder + gifTitle;
    public static String moviesMirrorVideoDir = moviesFolder + mirrorVideoTitle;
    public static String moviesResizeVideoDir = moviesFolder + resizeVideoTitle;
    public static String moviesRotateVideoDir = moviesFolder + rotateVideoTitle;
    public static String moviesCropVideoDir = moviesFolder + cropVideoTitle;
    public static String moviesJoinVideoDir = moviesFolder + joinVideoTitle;
    public static String moviesBoomerangDir = moviesFolder + boomerangTitle;
    public static String moviesBlurMaskDir = moviesFolder + blurMaskTitle;
    public static String moviesAddAudioDir = moviesFolder + addAudioTitle;
    public static String moviesAddTextDir = moviesFolder + addTextTitle;
    public static String moviesGifToVideoDir = moviesFolder + gifToVideoTitle;
    public static String moviesSlideShowDir = moviesFolder + slideShowTitle;
    /**
     * The dot prefix hides this folder from ordinary listings, in the same way as
     * silencedAudioFileName.
     */
    public static String picturesHiddenDir = picturesFolder + ".hiddenFolder";

    /**
     * The same per-tool layout as the music/movies/pictures paths, but placed under the fixed
     * rootFolder. Here every tool title shares one folder instead of being split by media type.
     */
    public static String rootVideoToAudioDir = rootFolder + videoToAudioTitle;
    public static String rootVideoCutterDir = rootFolder + videoCutterTitle;
    public static String rootAudioCutterDir = rootFolder + audioCutterTitle;
    public static String rootAudioMergeDir = rootFolder + audioMergeTitle;
    public static String rootMuteVideoDir = rootFolder + muteVideoTitle;
    public static String rootVideoMotionDir = rootFolder  + videoMotionTitle;
    public static String rootGifDir = rootFolder + gifTitle;
    public static String rootMirrorVideoDir = rootFolder + mirrorVideoTitle;
    public static String rootResizeVideoDir = rootFolder + resizeVideoTitle;
    public static String rootRotateVideoDir = rootFolder + rotateVideoTitle;
    public static String rootCropVideoDir = rootFolder + cropVideoTitle;
    public static String rootJoinVideoDir = rootFolder + joinVideoTitle;
    public static String rootBoomerangDir = rootFolder + boomerangTitle;
    public static String rootBlurMaskDir = rootFolder + blurMaskTitle;
    public static String rootAddAudioDir = rootFolder + addAudioTitle;
    public static String rootAddTextDir = rootFolder + addTextTitle;
    public static String rootGifToVideoDir = rootFolder + gifToVideoTitle;
    public static String rootSlideShowDir = rootFolder + slideShowTitle;
    public static String rootHiddenDir = rootFolder + ".hiddenFolder";


    /**
     * Custom intent action strings, kept distinct so that a receiver can tell which notification
     * action fired by comparing the action.
     */
    public static String deleteWithFfmpegAction  = "videotomp3cutter.notification.deleteWithFfmpeg";

    public static String openNotificationAction  = "videotomp3cutter.notification.open";
    public static String deleteNotificationAction  = "videotomp3cutter.notification.delete";

    public static String promoText = "Convert any Video to mp3, Merge and Split Audio and Much More Features Try Now!! https://play.google.com/store/apps/details?id=valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker";

    //Analytics
    public static void logAnalyticsEvent(String eventName, Bundle params) {
        // If the shared instance on App is null, the event is dropped without logging anything or
        // raising an error.
        FirebaseAnalytics analytics = App.analytics;
        if(analytics == null) return;
        analytics.logEvent(eventName, params);
    }


    /**
     * Splits milliseconds into whole hours, minutes and seconds, and drops the millisecond
     * remainder. Hours are not wrapped and appear only when non-zero. For example, 3,725,000 ms
     * gives second 3725 % 60 = 5, minute 62 % 60 = 2 and hour 1, which prints "01:02:05", while
     * 125,000 ms prints "02:05".
     */
    @SuppressLint("DefaultLocale")
    public static String formatDurationShort(long duration) {
        long second = (duration / 1000) % 60;
        long minute = (duration / (1000 * 60)) % 60;
        long hour = (duration / (1000 * 60 * 60));
        if (hour > 0)
            return String.format("%02d:%02d:%02d", hour, minute, second);
        else
            return String.format("%02d:%02d", minute, second);
    }

    /**
     * Returns "" for null. A value that already contains ':' is treated as formatted and returned
     * unchanged. Anything else must be a whole number of milliseconds, or Long.parseLong throws
     * NumberFormatException.
     */
    @SuppressLint("DefaultLocale")
    public static String formatMillisString(String millisStr) {
        if (millisStr == null)
            return "";

        if (millisStr.contains(":"))
            return millisStr;

        long millis = Long.parseLong(millisStr);

        // Always prints three fields, even when hours are zero. For example, "3725000" gives
        // toHours 1, toMinutes 62 % 60 = 2 and toSeconds 3725 % 60 = 5, which prints "01:02:05".
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1));
    }

    /**
     * Formats an epoch-millisecond timestamp in the device's default time zone, because
     * Calendar.getInstance() uses it.
     */
    public static String formatDateTime(long timestamp) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between calls
        // or threads. The hh field gives the hour on a 12-hour clock, 01 to 12, and the pattern
        // has no AM/PM field.
        SimpleDateFormat dateDateFormat = new SimpleDateFormat("dd/MM/yyy hh:mm:ss", Locale.US);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        return dateDateFormat.format(calendar.getTime());
    }

    /**
     * Q is API level 29.
     */
    public static boolean isAndroid10OrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * On API 29 and above, writes 0 into the named column of the row or rows the uri addresses,
     * with no extra selection. On older versions it does nothing. The count of updated rows is not
     * returned.
     */
    public static void clearMediaColumn(ContentResolver resolver,
                                        Uri uri,
                                        String column) {
        if (isAndroid10OrNewer()) {
            ContentValues values = new ContentValues();
            values.put(column, 0);
            resolver.update(uri, values, null, null);
        }
    }

    /**
     * Builds "HH:MM:SS.dd", where the last field is tenths of a second padded to two digits rather
     * than hundredths. For example, 3,725,450 ms gives totalSecond 3725, milliSecond 450,
     * totalMinute 62, totalHour 1 and minute 2. Then second = 3725 − 3600 − 120 = 5, and 450 / 100
     * = 4 prints as "04", so the result is "01:02:05.04".
     */
    public static String formatDuration(long totalMilliSeconds) {
        String result;

        long totalSecond = totalMilliSeconds / 1000;
        int milliSecond = (int) (totalMilliSeconds % 1000);

        // Zero and negative inputs both produce the zero string and never reach the arithmetic
        // below.
        if (totalMilliSeconds <= 0) {
            return "00:00:00.00";
        } else {
            int totalMinute = (int) totalSecond / 60;
            long second = totalSecond % 60;

            // Under one hour the hour field is the literal "00". For example, 65,300 ms gives
            // totalMinute 1, second 5 and tenths 3, which prints "00:01:05.03".
            if (totalMinute < 60) {
                result = "00:" + padTwoDigits(totalMinute) + ":" + padTwoDigits(second) + "." + padTwoDigits(milliSecond / 100);
            } else {
                long totalHour = totalMinute / 60;
                // Beyond 99 hours the output is capped at "99:59:59", which has no fractional
                // part, unlike every other branch.
                if (totalHour > 99) {
                    result = "99:59:59";
                } else {
                    int minute = totalMinute % 60;
                    // Gives the same value as totalSecond % 60, found by subtracting the whole
                    // hours and minutes already counted.
                    second = totalSecond - (totalHour * 3600) - (minute * 60);

                    result = padTwoDigits(totalHour) + ":" +
                            padTwoDigits(minute) + ":" +
                            padTwoDigits(second) + "." +
                            padTwoDigits(milliSecond / 100);
                }
            }
            return result;
        }
    }

    /**
     * Adds a leading zero only for 0 to 9. Negative values and values of 10 or more are returned
     * as plain decimal, so −5 gives "-5" and 123 gives "123".
     */
    public static String padTwoDigits(long v) {
        if (v >= 0 && v < 10)
            return "0" + v;
        else
            return "" + v;
    }

    /**
     * Produces twelve digits, two each for year, month, day, 24-hour hour, minute and second, in
     * that order. Because the digits run from largest unit to smallest, these strings sort in time
     * order within a century.
     */
    public static String currentTimeStamp() {
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());

        return dateFormat.format(currentDate);
    }

    /**
     * si chooses powers of 1000 with the prefixes k, M and so on, or powers of 1024 with K, M and
     * so on. Sizes below one unit are printed as whole bytes, for example 999 → "999 B".
     */
    public static String formatFileSize(long size, boolean si) {
        int unit = si ? 1000 : 1024;
        if (size < unit) return size + " B";
        // The floor of the logarithm in base unit picks the prefix. For example, 1536 with base
        // 1024 gives about 1.06, so exp is 1 and the value is 1536 / 1024 = 1.5, printed "1.5 KB".
        // With si, 5,000,000 gives exp 2 and prints "5.0 MB".
        int exp = (int) (Math.log(size) / Math.log(unit));
        // Index exp − 1 maps exp 1 to the first prefix letter, because exp 0 was already handled
        // by the byte branch.
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        return String.format(Locale.US, "%.1f %sB", size / Math.pow(unit, exp), pre);
    }

    /**
     * color must be a string that Color.parseColor accepts, such as "#RRGGBB". Otherwise
     * parseColor throws IllegalArgumentException on API 23 and above.
     */
    public static void setStatusBarColor(Activity activity, String color) {
        Window window = activity.getWindow();
        // This window flag lets the window draw the system bar backgrounds itself, which a colour
        // set with setStatusBarColor needs in order to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // On API 23 and above, the light-status-bar flag makes the status bar icons dark so they
        // stay visible on a light colour. setSystemUiVisibility replaces every other visibility
        // flag on the decor view with this single flag. Below API 23 the color argument is ignored
        // and black is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.parseColor(color));
        }

        else
            window.setStatusBarColor(activity.getResources().getColor(R.color.black));
    }

    /**
     * Returns true only when the retriever reports METADATA_KEY_HAS_AUDIO as "yes". A missing
     * value, any other value, or any exception while opening or reading the uri all give false.
     */
    public static boolean hasAudioTrack(Context context, Uri mediaUri) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        boolean hasAudioTrack = false;
        try {
            mediaMetadataRetriever.setDataSource(context, mediaUri);
            String hasAudio = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            if (hasAudio != null && hasAudio.equals("yes")) {
                hasAudioTrack = true;
            }
        } catch (Exception ignored) {
        } finally {
            // Releasing in finally frees the retriever's native resources on both the success and
            // failure paths. An exception from release itself is swallowed so that it cannot
            // replace the result.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }

        return hasAudioTrack;
    }

    /**
     * Uses the display density from the context's resources and rounds to the nearest pixel. For
     * example, 16 dp at density 2.0 gives 32 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Builds a new list on every call. It holds three default colours first, then each Material
     * hue family in turn with shades 50 to 900 followed by accents A100 to A700. Brown, grey and
     * blue grey have no accent entries. The final blue grey 900 entry has the same value as the
     * first entry, so that colour appears at two indexes. The list has 257 entries in total.
     */
    public static ArrayList<Integer> getMaterialColors() {
        ArrayList<Integer> colorList = new ArrayList<>();


        // Callers can rely on indexes 0, 1 and 2 being these defaults only as long as this
        // ordering is kept.
        colorList.add(Color.parseColor("#263238")); //default blue grey
        colorList.add(Color.parseColor("#ffffff")); //default white
        colorList.add(Color.parseColor("#000000")); //default black
        colorList.add(Color.parseColor("#ffebee")); //red 50
        colorList.add(Color.parseColor("#ffcdd2")); //red 100
        colorList.add(Color.parseColor("#ef9a9a")); //red 200
        colorList.add(Color.parseColor("#e57373")); //red 300
        colorList.add(Color.parseColor("#ef5350")); //red 400
        colorList.add(Color.parseColor("#f44336")); //red 500
        colorList.add(Color.parseColor("#e53935")); //red 600
        colorList.add(Color.parseColor("#d32f2f")); //red 700
        colorList.add(Color.parseColor("#c62828")); //red 800
        colorList.add(Color.parseColor("#b71c1c")); //red 900
        colorList.add(Color.parseColor("#ff8a80")); //red a100
        colorList.add(Color.parseColor("#ff5252")); //red a200
        colorList.add(Color.parseColor("#ff1744")); //red a400
        colorList.add(Color.parseColor("#d50000")); //red a700
        colorList.add(Color.parseColor("#fce4ec")); //pink 50
        colorList.add(Color.parseColor("#f8bbd0")); //pink 100
        colorList.add(Color.parseColor("#f48fb1")); //pink 200
        colorList.add(Color.parseColor("#f06292")); //pink 300
        colorList.add(Color.parseColor("#ec407a")); //pink 400
        colorList.add(Color.parseColor("#e91e63")); //pink 500
        colorList.add(Color.parseColor("#d81b60")); //pink 600
        colorList.add(Color.parseColor("#c2185b")); //pink 700
        colorList.add(Color.parseColor("#ad1457")); //pink 800
        colorList.add(Color.parseColor("#880e4f")); //pink 900
        colorList.add(Color.parseColor("#ff80ab")); //pink a100
        colorList.add(Color.parseColor("#ff4081")); //pink a200
        colorList.add(Color.parseColor("#f50057")); //pink a400
        colorList.add(Color.parseColor("#c51162")); //pink a700
        colorList.add(Color.parseColor("#f3e5f5")); //purple 50
        colorList.add(Color.parseColor("#e1bee7")); //purple 100
        colorList.add(Color.parseColor("#ce93d8")); //purple 200
        colorList.add(Color.parseColor("#ba68c8")); //purple 300
        colorList.add(Color.parseColor("#ab47bc")); //purple 400
        colorList.add(Color.parseColor("#9c27b0")); //purple 500
        colorList.add(Color.parseColor("#8e24aa")); //purple 600
        colorList.add(Color.parseColor("#7b1fa2")); //purple 700
        colorList.add(Color.parseColor("#6a1b9a")); //purple 800
        colorList.add(Color.parseColor("#4a148c")); //purple 900
        colorList.add(Color.parseColor("#ea80fc")); //purple a100
        colorList.add(Color.parseColor("#e040fb")); //purple a200
        colorList.add(Color.parseColor("#d500f9")); //purple a400
        colorList.add(Color.parseColor("#aa00ff")); //purple a700
        colorList.add(Color.parseColor("#ede7f6")); //deep_purple 50
        colorList.add(Color.parseColor("#d1c4e9")); //deep_purple 100
        colorList.add(Color.parseColor("#b39ddb")); //deep_purple 200
        colorList.add(Color.parseColor("#9575cd")); //deep_purple 300
        colorList.add(Color.parseColor("#7e57c2")); //deep_purple 400
        colorList.add(Color.parseColor("#673ab7")); //deep_purple 500
        colorList.add(Color.parseColor("#5e35b1")); //deep_purple 600
        colorList.add(Color.parseColor("#512da8")); //deep_purple 700
        colorList.add(Color.parseColor("#4527a0")); //deep_purple 800
        colorList.add(Color.parseColor("#311b92")); //deep_purple 900
        colorList.add(Color.parseColor("#b388ff")); //deep_purple a100
        colorList.add(Color.parseColor("#7c4dff")); //deep_purple a200
        colorList.add(Color.parseColor("#651fff")); //deep_purple a400
        colorList.add(Color.parseColor("#6200ea")); //deep_purple a700
        colorList.add(Color.parseColor("#e8eaf6")); //indigo 50
        colorList.add(Color.parseColor("#c5cae9")); //indigo 100
        colorList.add(Color.parseColor("#9fa8da")); //indigo 200
        colorList.add(Color.parseColor("#7986cb")); //indigo 300
        colorList.add(Color.parseColor("#5c6bc0")); //indigo 400
        colorList.add(Color.parseColor("#3f51b5")); //indigo 500
        colorList.add(Color.parseColor("#3949ab")); //indigo 600
        colorList.add(Color.parseColor("#303f9f")); //indigo 700
        colorList.add(Color.parseColor("#283593")); //indigo 800
        colorList.add(Color.parseColor("#1a237e")); //indigo 900
        colorList.add(Color.parseColor("#8c9eff")); //indigo a100
        colorList.add(Color.parseColor("#536dfe")); //indigo a200
        colorList.add(Color.parseColor("#3d5afe")); //indigo a400
        colorList.add(Color.parseColor("#304ffe")); //indigo a700
        colorList.add(Color.parseColor("#e3f2fd")); //blue 50
        colorList.add(Color.parseColor("#bbdefb")); //blue 100
        colorList.add(Color.parseColor("#90caf9")); //blue 200
        colorList.add(Color.parseColor("#64b5f6")); //blue 300
        colorList.add(Color.parseColor("#42a5f5")); //blue 400
        colorList.add(Color.parseColor("#2196f3")); //blue 500
        colorList.add(Color.parseColor("#1e88e5")); //blue 600
        colorList.add(Color.parseColor("#1976d2")); //blue 700
        colorList.add(Color.parseColor("#1565c0")); //blue 800
        colorList.add(Color.parseColor("#0d47a1")); //blue 900
        colorList.add(Color.parseColor("#82b1ff")); //blue a100
        colorList.add(Color.parseColor("#448aff")); //blue a200
        colorList.add(Color.parseColor("#2979ff")); //blue a400
        colorList.add(Color.parseColor("#2962ff")); //blue a700
        colorList.add(Color.parseColor("#e1f5fe")); //light_blue 50
        colorList.add(Color.parseColor("#b3e5fc")); //light_blue 100
        colorList.add(Color.parseColor("#81d4fa")); //light_blue 200
        colorList.add(Color.parseColor("#4fc3f7")); //light_blue 300
        colorList.add(Color.parseColor("#29b6f6")); //light_blue 400
        colorList.add(Color.parseColor("#03a9f4")); //light_blue 500
        colorList.add(Color.parseColor("#039be5")); //light_blue 600
        colorList.add(Color.parseColor("#0288d1")); //light_blue 700
        colorList.add(Color.parseColor("#0277bd")); //light_blue 800
        colorList.add(Color.parseColor("#01579b")); //light_blue 900
        colorList.add(Color.parseColor("#80d8ff")); //light_blue a100
        colorList.add(Color.parseColor("#40c4ff")); //light_blue a200
        colorList.add(Color.parseColor("#00b0ff")); //light_blue a400
        colorList.add(Color.parseColor("#0091ea")); //light_blue a700
        colorList.add(Color.parseColor("#e0f7fa")); //cyan 50
        colorList.add(Color.parseColor("#b2ebf2")); //cyan 100
        colorList.add(Color.parseColor("#80deea")); //cyan 200
        colorList.add(Color.parseColor("#4dd0e1")); //cyan 300
        colorList.add(Color.parseColor("#26c6da")); //cyan 400
        colorList.add(Color.parseColor("#00bcd4")); //cyan 500
        colorList.add(Color.parseColor("#00acc1")); //cyan 600
        colorList.add(Color.parseColor("#0097a7")); //cyan 700
        colorList.add(Color.parseColor("#00838f")); //cyan 800
        colorList.add(Color.parseColor("#006064")); //cyan 900
        colorList.add(Color.parseColor("#84ffff")); //cyan a100
        colorList.add(Color.parseColor("#18ffff")); //cyan a200
        colorList.add(Color.parseColor("#00e5ff")); //cyan a400
        colorList.add(Color.parseColor("#00b8d4")); //cyan a700
        colorList.add(Color.parseColor("#e0f2f1")); //teal 50
        colorList.add(Color.parseColor("#b2dfdb")); //teal 100
        colorList.add(Color.parseColor("#80cbc4")); //teal 200
        colorList.add(Color.parseColor("#4db6ac")); //teal 300
        colorList.add(Color.parseColor("#26a69a")); //teal 400
        colorList.add(Color.parseColor("#009688")); //teal 500
        colorList.add(Color.parseColor("#00897b")); //teal 600
        colorList.add(Color.parseColor("#00796b")); //teal 700
        colorList.add(Color.parseColor("#00695c")); //teal 800
        colorList.add(Color.parseColor("#004d40")); //teal 900
        colorList.add(Color.parseColor("#a7ffeb")); //teal a100
        colorList.add(Color.parseColor("#64ffda")); //teal a200
        colorList.add(Color.parseColor("#1de9b6")); //teal a400
        colorList.add(Color.parseColor("#00bfa5")); //teal a700
        colorList.add(Color.parseColor("#e8f5e9")); //green 50
        colorList.add(Color.parseColor("#c8e6c9")); //green 100
        colorList.add(Color.parseColor("#a5d6a7")); //green 200
        colorList.add(Color.parseColor("#81c784")); //green 300
        colorList.add(Color.parseColor("#66bb6a")); //green 400
        colorList.add(Color.parseColor("#4caf50")); //green 500
        colorList.add(Color.parseColor("#43a047")); //green 600
        colorList.add(Color.parseColor("#388e3c")); //green 700
        colorList.add(Color.parseColor("#2e7d32")); //green 800
        colorList.add(Color.parseColor("#1b5e20")); //green 900
        colorList.add(Color.parseColor("#b9f6ca")); //green a100
        colorList.add(Color.parseColor("#69f0ae")); //green a200
        colorList.add(Color.parseColor("#00e676")); //green a400
        colorList.add(Color.parseColor("#00c853")); //green a700
        colorList.add(Color.parseColor("#f1f8e9")); //light_green 50
        colorList.add(Color.parseColor("#dcedc8")); //light_green 100
        colorList.add(Color.parseColor("#c5e1a5")); //light_green 200
        colorList.add(Color.parseColor("#aed581")); //light_green 300
        colorList.add(Color.parseColor("#9ccc65")); //light_green 400
        colorList.add(Color.parseColor("#8bc34a")); //light_green 500
        colorList.add(Color.parseColor("#7cb342")); //light_green 600
        colorList.add(Color.parseColor("#689f38")); //light_green 700
        colorList.add(Color.parseColor("#558b2f")); //light_green 800
        colorList.add(Color.parseColor("#33691e")); //light_green 900
        colorList.add(Color.parseColor("#ccff90")); //light_green a100
        colorList.add(Color.parseColor("#b2ff59")); //light_green a200
        colorList.add(Color.parseColor("#76ff03")); //light_green a400
        colorList.add(Color.parseColor("#64dd17")); //light_green a700
        colorList.add(Color.parseColor("#f9fbe7")); //lime 50
        colorList.add(Color.parseColor("#f0f4c3")); //lime 100
        colorList.add(Color.parseColor("#e6ee9c")); //lime 200
        colorList.add(Color.parseColor("#dce775")); //lime 300
        colorList.add(Color.parseColor("#d4e157")); //lime 400
        colorList.add(Color.parseColor("#cddc39")); //lime 500
        colorList.add(Color.parseColor("#c0ca33")); //lime 600
        colorList.add(Color.parseColor("#afb42b")); //lime 700
        colorList.add(Color.parseColor("#9e9d24")); //lime 800
        colorList.add(Color.parseColor("#827717")); //lime 900
        colorList.add(Color.parseColor("#f4ff81")); //lime a100
        colorList.add(Color.parseColor("#eeff41")); //lime a200
        colorList.add(Color.parseColor("#c6ff00")); //lime a400
        colorList.add(Color.parseColor("#aeea00")); //lime a700
        colorList.add(Color.parseColor("#fffde7")); //yellow 50
        colorList.add(Color.parseColor("#fff9c4")); //yellow 100
        colorList.add(Color.parseColor("#fff59d")); //yellow 200
        colorList.add(Color.parseColor("#fff176")); //yellow 300
        colorList.add(Color.parseColor("#ffee58")); //yellow 400
        colorList.add(Color.parseColor("#ffeb3b")); //yellow 500
        colorList.add(Color.parseColor("#fdd835")); //yellow 600
        colorList.add(Color.parseColor("#fbc02d")); //yellow 700
        colorList.add(Color.parseColor("#f9a825")); //yellow 800
        colorList.add(Color.parseColor("#f57f17")); //yellow 900
        colorList.add(Color.parseColor("#ffff8d")); //yellow a100
        colorList.add(Color.parseColor("#ffff00")); //yellow a200
        colorList.add(Color.parseColor("#ffea00")); //yellow a400
        colorList.add(Color.parseColor("#ffd600")); //yellow a700
        colorList.add(Color.parseColor("#fff8e1")); //amber 50
        colorList.add(Color.parseColor("#ffecb3")); //amber 100
        colorList.add(Color.parseColor("#ffe082")); //amber 200
        colorList.add(Color.parseColor("#ffd54f")); //amber 300
        colorList.add(Color.parseColor("#ffca28")); //amber 400
        colorList.add(Color.parseColor("#ffc107")); //amber 500
        colorList.add(Color.parseColor("#ffb300")); //amber 600
        colorList.add(Color.parseColor("#ffa000")); //amber 700
        colorList.add(Color.parseColor("#ff8f00")); //amber 800
        colorList.add(Color.parseColor("#ff6f00")); //amber 900
        colorList.add(Color.parseColor("#ffe57f")); //amber a100
        colorList.add(Color.parseColor("#ffd740")); //amber a200
        colorList.add(Color.parseColor("#ffc400")); //amber a400
        colorList.add(Color.parseColor("#ffab00")); //amber a700
        colorList.add(Color.parseColor("#fff3e0")); //orange 50
        colorList.add(Color.parseColor("#ffe0b2")); //orange 100
        colorList.add(Color.parseColor("#ffcc80")); //orange 200
        colorList.add(Color.parseColor("#ffb74d")); //orange 300
        colorList.add(Color.parseColor("#ffa726")); //orange 400
        colorList.add(Color.parseColor("#ff9800")); //orange 500
        colorList.add(Color.parseColor("#fb8c00")); //orange 600
        colorList.add(Color.parseColor("#f57c00")); //orange 700
        colorList.add(Color.parseColor("#ef6c00")); //orange 800
        colorList.add(Color.parseColor("#e65100")); //orange 900
        colorList.add(Color.parseColor("#ffd180")); //orange a100
        colorList.add(Color.parseColor("#ffab40")); //orange a200
        colorList.add(Color.parseColor("#ff9100")); //orange a400
        colorList.add(Color.parseColor("#ff6d00")); //orange a700
        colorList.add(Color.parseColor("#fbe9e7")); //deep_orange 50
        colorList.add(Color.parseColor("#ffccbc")); //deep_orange 100
        colorList.add(Color.parseColor("#ffab91")); //deep_orange 200
        colorList.add(Color.parseColor("#ff8a65")); //deep_orange 300
        colorList.add(Color.parseColor("#ff7043")); //deep_orange 400
        colorList.add(Color.parseColor("#ff5722")); //deep_orange 500
        colorList.add(Color.parseColor("#f4511e")); //deep_orange 600
        colorList.add(Color.parseColor("#e64a19")); //deep_orange 700
        colorList.add(Color.parseColor("#d84315")); //deep_orange 800
        colorList.add(Color.parseColor("#bf360c")); //deep_orange 900
        colorList.add(Color.parseColor("#ff9e80")); //deep_orange a100
        colorList.add(Color.parseColor("#ff6e40")); //deep_orange a200
        colorList.add(Color.parseColor("#ff3d00")); //deep_orange a400
        colorList.add(Color.parseColor("#dd2c00")); //deep_orange a700
        colorList.add(Color.parseColor("#efebe9")); //brown 50
        colorList.add(Color.parseColor("#d7ccc8")); //brown 100
        colorList.add(Color.parseColor("#bcaaa4")); //brown 200
        colorList.add(Color.parseColor("#a1887f")); //brown 300
        colorList.add(Color.parseColor("#8d6e63")); //brown 400
        colorList.add(Color.parseColor("#795548")); //brown 500
        colorList.add(Color.parseColor("#6d4c41")); //brown 600
        colorList.add(Color.parseColor("#5d4037")); //brown 700
        colorList.add(Color.parseColor("#4e342e")); //brown 800
        colorList.add(Color.parseColor("#3e2723")); //brown 900
        colorList.add(Color.parseColor("#fafafa")); //grey 50
        colorList.add(Color.parseColor("#f5f5f5")); //grey 100
        colorList.add(Color.parseColor("#eeeeee")); //grey 200
        colorList.add(Color.parseColor("#e0e0e0")); //grey 300
        colorList.add(Color.parseColor("#bdbdbd")); //grey 400
        colorList.add(Color.parseColor("#9e9e9e")); //grey 500
        colorList.add(Color.parseColor("#757575")); //grey 600
        colorList.add(Color.parseColor("#616161")); //grey 700
        colorList.add(Color.parseColor("#424242")); //grey 800
        colorList.add(Color.parseColor("#212121")); //grey 900
        colorList.add(Color.parseColor("#eceff1")); //blue_grey 50
        colorList.add(Color.parseColor("#cfd8dc")); //blue_grey 100
        colorList.add(Color.parseColor("#b0bec5")); //blue_grey 200
        colorList.add(Color.parseColor("#90a4ae")); //blue_grey 300
        colorList.add(Color.parseColor("#78909c")); //blue_grey 400
        colorList.add(Color.parseColor("#607d8b")); //blue_grey 500
        colorList.add(Color.parseColor("#546e7a")); //blue_grey 600
        colorList.add(Color.parseColor("#455a64")); //blue_grey 700
        colorList.add(Color.parseColor("#37474f")); //blue_grey 800
        // This entry is the same value as index 0.
        colorList.add(Color.parseColor("#263238")); //blue_grey 900

        return colorList;
    }

    /**
     * Expects at least three colon-separated integer fields, read as hours, minutes and seconds.
     * Fewer fields throw ArrayIndexOutOfBoundsException, and a non-numeric field throws
     * NumberFormatException. Fields are not range-checked, so "01:02:05" gives 3600 + 120 + 5 =
     * 3725, and "0:90:0" gives 5400.
     */
    public static int timeStringToSeconds(String timeString) {
        String[] hms = timeString.split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    /**
     * Uses the same parsing and preconditions as timeStringToSeconds, scaled to milliseconds, so
     * "01:02:05" gives 3,725,000.
     */
    public static long timeStringToMillis(String timeString) {
        String[] hms = timeString.split(":");
        return Integer.parseInt(hms[0]) * 3600 * 1000 + Integer.parseInt(hms[1]) * 60 * 1000 + Integer.parseInt(hms[2]) * 1000;
    }

    /**
     * Re-formats loosely written or out-of-range fields into the short clock form by way of
     * milliseconds. For example, "1:2:5" gives "01:02:05", and "0:90:0" gives 5,400,000 ms, which
     * prints "01:30:00".
     */
    public static String normalizeTimeString(String timeString) {
        String[] hms = timeString.split(":");

        int millis =
                Integer.parseInt(hms[0]) * 3600 * 1000 +
                        Integer.parseInt(hms[1]) * 60 * 1000 +
                        Integer.parseInt(hms[2]) * 1000;

        // The int total is widened to long for formatDurationShort, so the hour field is left out
        // when the total is under one hour.
        return formatDurationShort(millis);
    }

    public static float roundFloat(float num, int decimalPlace) {
        // Building from Float.toString uses the short decimal text of the float instead of its
        // exact binary expansion. For example, 2.345f rounds HALF_UP at two places to 2.35, and
        // the result is then the nearest float to that value.
        BigDecimal bigDecimal = new BigDecimal(Float.toString(num));
        bigDecimal = bigDecimal.setScale(decimalPlace, RoundingMode.HALF_UP);
        return bigDecimal.floatValue();
    }

    /**
     * An integer BigDecimal has scale 0, so a non-negative decimalPlace only adds zero fractional
     * digits and returns num unchanged. A negative decimalPlace rounds to tens, hundreds and so
     * on, for example roundInt(1250, −2) = 1300.
     */
    public static int roundInt(int num, int decimalPlace) {
        BigDecimal bigDecimal = new BigDecimal(Integer.toString(num));
        bigDecimal = bigDecimal.setScale(decimalPlace, RoundingMode.HALF_UP);
        return bigDecimal.intValue();
    }

    /**
     * Reads the rotation metadata of a video, such as "90", and parses it to an int. A failure to
     * open the uri or read the metadata is logged and treated as "0".
     */
    public static int getVideoRotation(Context context, Uri videoUri) {
        String rotation = "0";
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            metaRetriever.setDataSource(context, videoUri);
            rotation = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting here covers the case where setDataSource succeeded but extractMetadata
            // threw after rotation had been changed.
            rotation = "0";
        } finally {
            try {
                // Release runs on every path. An exception it throws is swallowed so that the
                // rotation result still comes back.
                metaRetriever.release();
            } catch (Exception ignored) {
            }
        }

        // media without rotation metadata counts as unrotated
        return rotation == null ? 0 : Integer.parseInt(rotation);
    }

    /**
     * The body is empty, so a call returns at once with no effect.
     */
    public static void noOp() {
    }
}
