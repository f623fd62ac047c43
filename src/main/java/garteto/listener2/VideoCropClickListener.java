/*
 * Forwards taps to the activity's play/pause toggle. The guard below reads a static field on the
 * crop view class, so its value is shared by every instance and not tied to this activity.
 */
package garteto.listener2;

import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.cropViewClass.CropVideoView;

public class VideoCropClickListener implements View.OnClickListener {
    
    public final VideoCropActivity activity;
    
    public VideoCropClickListener(VideoCropActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Play/pause needs the shared player. Until it exists, taps do nothing.
        if (CropVideoView.videoView != null) {
            VideoCropActivity.togglePlayPause(activity);
        }
    }
}
