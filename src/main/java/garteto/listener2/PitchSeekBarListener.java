package garteto.listener2;

import android.widget.SeekBar;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioPitchActivity;

import garteto.audioload.MediaUtils;

/**
 * Listener for the split-point SeekBar
 * Seeks the preview to the split point and displays it as a time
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
        // Move the preview to the split point
        if (activity.player != null) {
            // The progress is the split point in ms; with no
            // player, the label below still updates.
            activity.player.seekTo(activity.player.getCurrentWindowIndex(), progress);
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
