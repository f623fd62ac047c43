/*
 * Row-click callback for the audio adapter that turns a tap into a preview of the tapped item's
 * audio in the activity held since construction.
 */
package garteto.listener2;

import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;

import garteto.model.AudioItem;
import garteto.adapter.AudioAdapter;

/**
 * Starts a preview of a tapped list entry's audio, whatever its position.
 */
public class AudioPreviewClickListener implements AudioAdapter.AudioCallback
{
    public final AudioListActivity activity;

    public AudioPreviewClickListener(AudioListActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(View v, AudioItem item, int position)
    {
        // Only the item's path is used; the view and position arguments are ignored.
        AudioListActivity.playAudioPreview(activity, item.path);
    }
}
