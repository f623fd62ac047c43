/*
 * Lets the user scrub the player on ExecutionActivity. Touching the bar removes the activity's
 * playbackRunnable from its handler, and releasing it seeks the player and posts the runnable
 * again.
 */
package garteto.listener2;

import android.widget.SeekBar;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;

public class ExecutionSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public final ExecutionActivity activity;

    public ExecutionSeekBarListener(ExecutionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        if (activity.mediaPlayer != null) {
            activity.handler.removeCallbacks(activity.playbackRunnable);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        if (activity.mediaPlayer != null) {
            activity.handler.removeCallbacks(activity.playbackRunnable);
            int dur = activity.mediaPlayer.getDuration();
            // progress runs from 0 to 10000; the target is rounded down to a whole second
            int seekTo = (int) ((seekBar.getProgress() / 10000.0d) * (dur / 1000)) * 1000;
            // Example: progress 2500 on a 95500 ms track gives 0.25 × 95 = 23.75, cast to 23, so
            // the seek goes to 23000 ms.
            activity.mediaPlayer.seekTo(seekTo);
            // Posting again resumes the periodic updates only after the seek has been issued.
            activity.handler.post(activity.playbackRunnable);
        }
    }
}
