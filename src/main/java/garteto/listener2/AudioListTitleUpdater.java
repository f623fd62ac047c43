package garteto.listener2;

import android.widget.TextView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;

import garteto.audioload.MediaUtils;

/**
 * Copies MediaUtils.audioFormatTitle into the view when run, so the text is read at run time, not
 * at construction.
 */
public class AudioListTitleUpdater implements Runnable {
    public final AudioListActivity activity;
    public final TextView titleView;

    public AudioListTitleUpdater(AudioListActivity activity, TextView titleView) {
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public void run() {
        titleView.setText(MediaUtils.audioFormatTitle);
    }
}
