/*
 * Holds screen-derived sizes for the thumbnail strip and extracts video frames as a JobExecutor
 * job. extractFrames opens a MediaMetadataRetriever on the uri and samples numberOfFrames evenly
 * spaced times from fromMs to toMs. It scales each frame to frameWidth×frameHeight and hands it,
 * with the interval, to the callback. The retriever is released in the finally block.
 */
package garteto.trimmer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import garteto.state.AdStateHolder;
import garteto.callback.ResultCallback;
import garteto.executor.JobExecutor;

public class ThumbExtractor {
    public static int thumbCount = 10;
    public static long frameIntervalMs = 10 * 1000L;
    /**
     * These static finals are computed when the class loads, so AdStateHolder.getAppContext() must
     * already return a context the first time ThumbExtractor is used.
     */
    public static final int screenWidth = AdStateHolder.getAppContext().getResources().getDisplayMetrics().widthPixels;
    public static final int thumbPadding = AdStateHolder.dpToPx(35);
    /**
     * Screen width less thumbPadding on each side; for example, a 1080 px screen with 92 px
     * padding leaves 1080 - 184 = 896 px.
     */
    public static final int thumbAreaWidth = screenWidth - 2 * thumbPadding;
    public static int frameWidth = AdStateHolder.dpToPx(50);
    public static final int frameHeight = AdStateHolder.dpToPx(50);
    
    /**
     * Keeps frameIntervalMs equal to thumbCount * 1000; for example, 15 gives 15000, the same
     * relation as the defaults 10 and 10000.
     */
    public static void setThumbCount(int thumbCount) {
        ThumbExtractor.thumbCount = thumbCount;
        ThumbExtractor.frameIntervalMs = thumbCount * 1000L;
    }
    
    public static void extractFrames(final Context context, final Uri path, final int numberOfFrames, final long fromMs, final long toMs, final ResultCallback<Bitmap, Integer> callback) {
        JobExecutor.execute(new JobExecutor.AsyncJob("", 0L, "") {
            @Override
            public void doWork() {
                MediaMetadataRetriever mediaMetadataRetriever = null;
                try {
                    mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(context, path);
                    long videoLengthInMs = toMs - fromMs;
                    long numberOfFrames1 = numberOfFrames;
                    // Uses long division by numberOfFrames - 1. From 0 to 9000 ms with 10 frames
                    // this gives steps of 1000 at 0, 1000 … 9000. From 0 to 10000 ms with 4 frames
                    // it gives steps of 3333, with the last frame at 9999. With one frame the
                    // division by zero throws ArithmeticException, which the catch below takes, so
                    // nothing is delivered.
                    long intervalMs = videoLengthInMs / (numberOfFrames1 - 1); // interval between frames, the last frame ends at toMs
                    for (long step = 0; step < numberOfFrames1; step++) {
                        // getFrameAtTime takes microseconds
                        long timeUs = (fromMs + step * intervalMs) * 1000;
                        // OPTION_CLOSEST_SYNC returns the sync frame nearest the requested time. A
                        // null frame is skipped, so the callback can run fewer than numberOfFrames
                        // times.
                        Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (bitmap != null) {
                            try {
                                // If scaling throws, the frame is still delivered at its original
                                // size.
                                bitmap = Bitmap.createScaledBitmap(bitmap, ThumbExtractor.frameWidth, ThumbExtractor.frameHeight, false);
                            } catch (Throwable ex) {
                                ex.printStackTrace();
                            }
                            callback.onResult(bitmap, (int) intervalMs);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as an unreadable uri, ends the loop; frames already
                    // passed to the callback stay delivered.
                    e.printStackTrace();
                } finally {
                    if (mediaMetadataRetriever != null) {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
