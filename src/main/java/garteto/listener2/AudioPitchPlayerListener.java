package garteto.listener2;

import android.widget.Toast;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioPitchActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Player listener for the audio pitch screen; shows an error and closes the screen when playback fails.
 * The other callbacks keep Player.Listener's empty defaults.
 */
public class AudioPitchPlayerListener implements Player.Listener {

    public final AudioPitchActivity activity;

    public AudioPitchPlayerListener(AudioPitchActivity activity) {
        this.activity = activity;
    }

    /**
     * On a playback error, shows a short toast and then finishes the activity, so the screen
     * closes instead of staying on a failed player. The error itself is neither inspected nor
     * logged.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Toast.makeText(activity, "Error Playing Audio", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
