/*
 * Runs on AudioPitchActivity to hide the given layout with GONE, which also frees the space the
 * layout took in its parent.
 */
package garteto.listener2;

import android.view.View;
import android.widget.RelativeLayout;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioPitchActivity;

public class HideLayoutRunnable implements Runnable
{
    public final AudioPitchActivity activity;
    public final RelativeLayout layout;

    public HideLayoutRunnable(AudioPitchActivity activity, RelativeLayout layout)
    {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run()
    {
        layout.setVisibility(View.GONE);
    }
}
