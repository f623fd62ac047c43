package garteto.listener2;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedAudioListActivity;

/**
 * Play callback for AudioMergeAdapter: holds the selected audio list activity, whose preview plays
 * a tapped row.
 */
public class SelectedAudioListener {

    public final SelectedAudioListActivity activity;

    public SelectedAudioListener(SelectedAudioListActivity activity) {
        this.activity = activity;
    }
}
