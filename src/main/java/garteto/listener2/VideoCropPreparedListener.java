package garteto.listener2;

import android.media.MediaPlayer;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;

/**
 * Sets scaling on the prepared player before handing it over, so the activity always gets a player
 * that already scales to fit.
 */
public class VideoCropPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoCropActivity activity;

    public VideoCropPreparedListener(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Set scaling mode to fit the video within the surface
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        // Hand the prepared MediaPlayer to the activity
        VideoCropActivity.onVideoPrepared(activity, mp);
    }
}
