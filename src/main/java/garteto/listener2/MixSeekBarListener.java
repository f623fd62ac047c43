/*
 * Drives the first track's volume from a seek bar. Each change is applied to the live player at
 * once, but the stored value read by the prepared listener and the final mix changes only when the
 * touch ends.
 */
package garteto.listener2;

import android.widget.SeekBar;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedMixAudioListActivity;

public class MixSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final SelectedMixAudioListActivity activity;

    public MixSeekBarListener(SelectedMixAudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.player1.setVolume(progress / 100.0f, progress / 100.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress 60 is stored as 0.6.
        activity.track1Volume = seekBar.getProgress() / 100.0f;
    }
}
