/*
 * When the video finishes, posts the activity's playback-state updater to its handler and shows
 * the play icon again. The updater is posted rather than called, so it runs after this callback
 * returns, while the icon changes at once.
 */
package garteto.listener2;

import android.media.MediaPlayer;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;

public class VideoCropCompletionListener implements MediaPlayer.OnCompletionListener {
    
    public final VideoCropActivity activity;
    
    public VideoCropCompletionListener(VideoCropActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playbackHandler.post(activity.playbackStateUpdater);
        activity.playPauseButton.setImageResource(R.drawable.ic_play_arrow);
    }
}
