/*
 * Handles messages that carry an audio selection for the trim screen. Only a bundle whose int
 * "temp" is 10011 is acted on. Its title, file, volumes and trimmed start and end positions are
 * copied into VideoTrimView's static fields. The audio and volume layouts are then shown, the
 * button is relabelled and a prepared listener is set on the static video view. prepareAudioPlayer
 * is called last, once those fields hold this message's values.
 */
package garteto.trimmer;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView;

public class AudioInfoHandler implements Handler.Callback {
    public final VideoTrimView trimView;
    
    public AudioInfoHandler(VideoTrimView trimView) {
        this.trimView = trimView;
    }
    
    @SuppressLint("SetTextI18n")
    @Override
    public boolean handleMessage(Message msg) {
        Bundle data = msg.getData();
        int switcher = data.getInt("temp");
        // Any other "temp" value, or a bundle without that key (getInt then yields 0), leaves the
        // view untouched.
        if (switcher == 10011) {
            String audioTitle = data.getString("audioTitle");
            VideoTrimView.videoPath = data.getString("audioFile");
            VideoTrimView.originalVolume = data.getFloat("originalVolume");
            VideoTrimView.addedVolume = data.getFloat("addedVolume");
            VideoTrimView.playStartPosition = data.getInt("startPosTrimmedAudio");
            VideoTrimView.loopPosition = data.getInt("endPosTrimmedAudio");
            
            trimView.tempLayout.setVisibility(View.VISIBLE);
            trimView.addedVolumeLayout.setVisibility(View.VISIBLE);
            VideoTrimView.selectedAudioText.setText(audioTitle);
            trimView.selectAudioButton.setText("Change Audio");
            // The listener reads VideoTrimView.originalVolume each time the video view prepares,
            // so later changes to that static field also take effect; it keeps the MediaPlayer on
            // the trim view.
            VideoTrimView.videoView.setOnPreparedListener(
                    new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            trimView.mediaPlayer = player;
                            player.setVolume(VideoTrimView.originalVolume, VideoTrimView.originalVolume);
                        }
                    }
            );
            VideoTrimView.prepareAudioPlayer();
        }
        // Returning false lets the Handler's own handleMessage run as well, even after the 10011
        // case.
        return false;
    }
}
