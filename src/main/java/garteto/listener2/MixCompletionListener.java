/*
 * When a player finishes, starts the activity's second player if it exists. The finished player
 * passed in is not touched, and with no second player nothing happens.
 */
package garteto.listener2;

import android.media.MediaPlayer;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedMixAudioListActivity;

public class MixCompletionListener implements MediaPlayer.OnCompletionListener {
    
    public final SelectedMixAudioListActivity activity;
    
    public MixCompletionListener(SelectedMixAudioListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.player2 != null) {
            activity.player2.start();
        }
    }
}
