package garteto.listener2;

import android.graphics.Bitmap;

// Adds the bitmap to the activity's frame strip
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
        // Add the provided bitmap to the frame strip in the activity
        owner.activity.thumbAdapter.addThumb(bitmap);
    }
}
