/*
 * Attaches an AudioListActivity to a RangeSeekBar change listener, so the range bar's callbacks
 * are tied to that screen.
 */
package garteto.listener2;

import com.innovattic.rangeseekbar.RangeSeekBar;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;

public class AudioListRangeSeekBarListener implements RangeSeekBar.SeekBarChangeListener
{
    public final AudioListActivity activity;

    public AudioListRangeSeekBarListener(AudioListActivity activity)
    {
        this.activity = activity;
    }
}
