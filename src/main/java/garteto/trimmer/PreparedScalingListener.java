package garteto.trimmer;

import android.media.MediaPlayer;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoCropToMp3View;

public class PreparedScalingListener implements MediaPlayer.OnPreparedListener
{
    public final VideoCropToMp3View trimView;
    
    public PreparedScalingListener(final VideoCropToMp3View view) {
        super();
        this.trimView = view;
    }
    
    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        // Scale-to-fit (mode 1) is set before the shared onPrepared handling runs.
        mediaPlayer.setVideoScalingMode(1);
        VideoCropToMp3View.onVideoPrepared(trimView, mediaPlayer);
    }
}
