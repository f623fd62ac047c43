/*
 * Holds a GifListActivity as an ItemListener, giving item callbacks an object tied to that screen.
 */
package garteto.listener2;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.GifListActivity;

import garteto.listener.ItemListener;

public class GifListCallback implements ItemListener
{
    public final GifListActivity activity;

    public GifListCallback(GifListActivity activity)
    {
        this.activity = activity;
    }
}
