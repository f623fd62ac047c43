/*
 * Sets the label to the pitch title or the bitrate title from MediaUtils. The choice depends on
 * the activity's isAudioPitch flag as read at run time, not when the runnable was made.
 */
package garteto.listener2;

import android.widget.TextView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioPitchActivity;

import garteto.audioload.MediaUtils;

public class SetPitchLabelRunnable implements Runnable
{
    public final AudioPitchActivity activity;
    public final TextView label;

    public SetPitchLabelRunnable(AudioPitchActivity activity, TextView label)
    {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void run() {
        if (activity.isAudioPitch) {
            label.setText(MediaUtils.audioPitchTitle);
        } else {
            label.setText(MediaUtils.audioBitrateTitle);
        }
    }
}
