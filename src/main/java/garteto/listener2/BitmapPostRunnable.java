package garteto.listener2;

import android.graphics.Bitmap;

// Posts the bitmap to the activity's frameView
public class BitmapPostRunnable implements Runnable {

    /**
     * The frame is shown on the activity held by this owning callback.
     */
    public final VideoCropFrameCallback owner;
    public final Bitmap bitmap;

    public BitmapPostRunnable(VideoCropFrameCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Set the provided bitmap to the frame view in the activity
        owner.activity.frameView.setFrameBitmap(bitmap);
    }
}
