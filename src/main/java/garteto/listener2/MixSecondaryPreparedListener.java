/*
 * When the second player is prepared, starts it and sets both channels to the stored second-track
 * volume. That volume is the seek bar progress divided by 100, saved when a drag ends.
 */
package garteto.listener2;

import android.media.MediaPlayer;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedMixAudioListActivity;

public class MixSecondaryPreparedListener implements MediaPlayer.OnPreparedListener {
    
    public final SelectedMixAudioListActivity activity;
    
    public MixSecondaryPreparedListener(SelectedMixAudioListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.player2.start();
        activity.player2.setVolume(activity.track2Volume, activity.track2Volume);
    }
}
