package garteto.trimmer;

import android.media.MediaPlayer;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoCropToMp3View;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoCropToMp3View.PreviewDialogHelper wrapper;

    public PreparedListener(VideoCropToMp3View.PreviewDialogHelper previewDialogWrapper) {
        this.wrapper = previewDialogWrapper;
    }
    /**
     * Calls start on the outer view's preview dialog's video view (secondaryVideoView) only after the MediaPlayer reports it is
     * prepared.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        wrapper.outer.secondaryVideoView.start();
    }
};
