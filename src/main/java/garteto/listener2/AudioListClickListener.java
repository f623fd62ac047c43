/*
 * Binds a tap on an audio row to the activity's trim playback toggle, passing the path of the item
 * captured when this listener was built.
 */
package garteto.listener2;

import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;

import garteto.model.AudioItem;

public class AudioListClickListener implements View.OnClickListener
{
    public final AudioListActivity activity;
    public final AudioItem item;

    public AudioListClickListener(AudioListActivity activity, AudioItem item)
    {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        AudioListActivity.toggleTrimPlayback(activity, item.path);
    }
}
