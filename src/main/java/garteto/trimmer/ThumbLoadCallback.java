/*
 * Receives extracted frames and hands each non-null bitmap, wrapped in an AddThumbTask, to
 * DelayedExecutor.runDelayed with 10L; the task then appends it to the view's frame adapter. The
 * Integer interval is ignored.
 */
package garteto.trimmer;

import android.graphics.Bitmap;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView;

import garteto.callback.ResultCallback;
import garteto.executor.DelayedExecutor;

public class ThumbLoadCallback implements ResultCallback<Bitmap, Integer> {
    public final VideoTrimView view;
    
    public ThumbLoadCallback(VideoTrimView videoTrimView) {
        this.view = videoTrimView;
    }
    
    
    @Override
    public void onResult(Bitmap bitmap, Integer data) {
        if (bitmap != null) {
            DelayedExecutor.runDelayed("", new AddThumbTask(this, bitmap), 10L);
        }
    }
}
