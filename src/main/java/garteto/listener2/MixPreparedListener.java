/*
 * Once the first player is prepared, starts it and then applies the stored first-track volume to
 * both channels. Because start comes first, the stored level is applied just after playback
 * begins.
 */
package garteto.listener2;

import android.media.MediaPlayer;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedMixAudioListActivity;

public class MixPreparedListener implements MediaPlayer.OnPreparedListener {
    
    public final SelectedMixAudioListActivity activity;
    
    public MixPreparedListener(SelectedMixAudioListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.player1.start();
        activity.player1.setVolume(activity.track1Volume, activity.track1Volume);
    }
}
