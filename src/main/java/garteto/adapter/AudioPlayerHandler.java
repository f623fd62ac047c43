/*
 * Callback behind the adapter's static progressHandler. A message whose what is 125 sets the play
 * icon on the row last assigned to progressUpdater. Returning false lets the Handler also run its
 * own handleMessage for every message.
 */
package garteto.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class AudioPlayerHandler implements Handler.Callback {

    public final AudioPlayerAdapter owner;

    public AudioPlayerHandler(AudioPlayerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Resets the play/pause icon of the row tracked by the progress updater
        if(msg.what == 125){
            // Each link from updater to holder to view is checked, because the updater may not
            // have a holder yet.
            if(owner.progressUpdater!=null){
                if( owner.progressUpdater.holder!=null){
                    ImageView playPauseView = owner.progressUpdater.holder.playPauseView;
                    if (playPauseView != null) {
                        playPauseView.setImageResource(R.drawable.ic_play_grey);
                    }
                }
            }
        }
        return false;
    }
}
