/*
 * Receives untyped result pairs and casts the first value to a Bitmap and the second to an
 * Integer. A value of another type makes the cast throw ClassCastException.
 */
package garteto.listener2;

import android.graphics.Bitmap;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;

import garteto.callback.ResultCallback;
import garteto.executor.DelayedExecutor;

public class VideoCropFrameCallback implements ResultCallback {

    public final VideoCropActivity activity;

    public VideoCropFrameCallback(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o, Object o2) {
        Bitmap bitmap = (Bitmap) o;
        Integer progress = (Integer) o2;

        // Null bitmaps are dropped. Every other bitmap is handed, 10 ms later, to a runnable that
        // adds it to the activity's thumbnail adapter.
        if (bitmap != null) {
            // Post a runnable that hands the bitmap to the frameView
            DelayedExecutor.runDelayed("",
                    new BitmapPostRunnable(VideoCropFrameCallback.this, bitmap),
                    10L);
        }
    }
}
