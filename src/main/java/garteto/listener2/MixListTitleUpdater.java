package garteto.listener2;

import android.widget.TextView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedMixAudioListActivity;

import garteto.audioload.MediaUtils;

/**
 * Copies MediaUtils.audioMixTitle into the view when run, so the value is read at run time, not at
 * construction.
 */
public class MixListTitleUpdater implements Runnable {
    public final SelectedMixAudioListActivity activity;
    public final TextView titleView;

    public MixListTitleUpdater(SelectedMixAudioListActivity activity, TextView formatText) {
        this.activity = activity;
        this.titleView = formatText;
    }

    @Override
    public void run() {
        titleView.setText(MediaUtils.audioMixTitle);
    }
}
