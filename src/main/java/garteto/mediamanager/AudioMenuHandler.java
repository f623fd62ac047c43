package garteto.mediamanager;

import garteto.adapter.VideoToAudioOutputAdapter;

/**
 * Holds the AudioListFragment2 that AudioMenuItemListener acts on through owner.host.
 */
public class AudioMenuHandler implements VideoToAudioOutputAdapter.ItemSelectionListener {
    public final AudioListFragment2 host;

    public AudioMenuHandler(AudioListFragment2 audioListFragment) {
        this.host = audioListFragment;
    }
}
