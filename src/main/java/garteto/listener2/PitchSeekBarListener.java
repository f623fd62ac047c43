package garteto.listener2;

import android.widget.SeekBar;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioPitchActivity;

import garteto.audioload.MediaUtils;

/**
 * Listener for SeekBar controlling pitch shift
 * Updates the pitch in real-time and displays the formatted value
 */
public class PitchSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Every handler reaches into this activity's fields, so it must outlive any drag on the bar.
     */
    public final AudioPitchActivity activity;

    public PitchSeekBarListener(AudioPitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Update player pitch in real-time
        if (activity.player != null) {
            // The player's current position goes along with the raw progress value; with no
            // player, the label below still updates.
            activity.player.setPitch(activity.player.getPosition(), progress);
        }
        // Display the formatted progress value
        String percentage = MediaUtils.formatDurationShort(progress);
        activity.splitPointText.setText(percentage);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Playback pauses as soon as a drag starts, and nothing here resumes it on release.
        AudioPitchActivity.pausePlayerOf(activity);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No action needed on touch release
    }
}
