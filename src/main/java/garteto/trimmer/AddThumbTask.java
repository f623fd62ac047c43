/*
 * Appends one thumbnail bitmap to the frameAdapter of the VideoTrimView held by a
 * ThumbLoadCallback when run; ThumbLoadCallback creates one of these for each non-null frame it
 * receives.
 */
package garteto.trimmer;

import android.graphics.Bitmap;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView;

/**
 * Adds a loaded thumbnail to the trim view's frame adapter.
 */
public class AddThumbTask implements Runnable {
    public final Bitmap bitmap;
    public final ThumbLoadCallback thumbLoadCallback;
    
    public AddThumbTask(ThumbLoadCallback thumbLoadCallback, Bitmap bitmap) {
        this.thumbLoadCallback = thumbLoadCallback;
        this.bitmap = bitmap;
    }
    
    @Override
    public void run() {
        VideoTrimView videoTrimView = thumbLoadCallback.view;
        videoTrimView.frameAdapter.addThumb(bitmap);
    }
}
