/*
 * Decodes a whole byte array into a Bitmap using caller-given options and reads the clock before
 * and after the decode. The constructor keeps only the clock and the executor and does not store
 * the request queue holder.
 */
package garteto.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.util.concurrent.Executor;

import garteto.advertisingid.ParcelHelper;
import garteto.util.Clock;
import garteto.webview.RequestQueueHolder;

public final class BitmapDecoder {
    public final Executor executor;
    public final Clock listener;

    public BitmapDecoder(RequestQueueHolder requestQueueHolder, Clock clock, Executor executor) {
        this.listener = clock;
        this.executor = executor;
    }

    /**
     * Returns null when BitmapFactory cannot decode the bytes, and then the reads after the decode
     * are skipped. A null array throws at bytes.length before anything is decoded.
     */
    public final Bitmap decodeBitmap(byte[] bytes, BitmapFactory.Options options) {
        this.listener.elapsedRealtime();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        this.listener.elapsedRealtime();
        if (bitmap != null) {
            // Timing, size and thread values are read but not used.
            bitmap.getWidth();
            bitmap.getHeight();
            bitmap.getAllocationByteCount();
            Looper.getMainLooper().getThread();
            Thread.currentThread();
            ParcelHelper.checkNotMainThread();
        }
        return bitmap;
    }
}
