/*
 * Drives the second track's volume from a seek bar. Dragging changes the live player's volume at
 * once, but the stored value used for later playback and the final mix changes only when the touch
 * ends.
 */
package garteto.listener2;

import android.widget.SeekBar;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedMixAudioListActivity;

public class MixSecondarySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    
    public final SelectedMixAudioListActivity activity;
    
    public MixSecondarySeekBarListener(SelectedMixAudioListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 100, so 40 plays at 0.4 on both channels.
        activity.player2.setVolume(progress / 100.0f, progress / 100.0f);
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.track2Volume = seekBar.getProgress() / 100.0f;
    }
}
