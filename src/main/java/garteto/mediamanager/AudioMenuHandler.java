package garteto.mediamanager;

import garteto.adapter.AudioPlayerAdapter2;

/**
 * Holds the AudioListFragment2 that AudioMenuItemListener acts on through owner.host.
 */
public class AudioMenuHandler implements AudioPlayerAdapter2.ItemSelectionListener {
    public final AudioListFragment2 host;

    public AudioMenuHandler(AudioListFragment2 audioListFragment) {
        this.host = audioListFragment;
    }
}
