/*
 * Like the primary completion listener, starts the activity's second player whenever the player it
 * is attached to finishes, and skips the call if that player has not been created.
 */
package garteto.listener2;

import android.media.MediaPlayer;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedMixAudioListActivity;

public class MixSecondaryCompletionListener implements MediaPlayer.OnCompletionListener {
    
    public final SelectedMixAudioListActivity activity;
    
    public MixSecondaryCompletionListener(SelectedMixAudioListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.player2 != null) {
            activity.player2.start();
        }
    }
}
